/*
 * Collects contact details for the items in the shared cart, stores them locally and posts the
 * order in the background. The payment click requires a name, phone number and address (the
 * message is optional), inserts or updates the ContactInfo through ContactInfoSQLiteHelper, then
 * starts PostOrderTask. The task sends one business number per cart item with the contact fields,
 * and on success it clears the cart and the cached orders and hands the new order to the listener.
 * onReciveContactInfo fills the fields from a chosen history entry and keeps that object, so its
 * id decides between insert and update. Views must be bound in onCreateView before
 * onActivityCreated sets the listeners.
 */
package com.norvorio.user.ui.fragment.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.sqlite.ContactInfoSQLiteHelper;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.order.OrderContactListener;

import come.on.api.exception.AccessTokenRequiredException;
import come.on.domain.Order;
import come.on.domain.OrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderContactFragment extends AbstractAsyncFragment{

    OrderContactListener orderContactListener;

    public Button payment_btn;

    TextView totalAmount_textView;

    /**
     * Set by PostOrderTask in the background and passed to the listener on success.
     */
    Order order;

    TextView contact_info_link_textView;

    EditText contactPeopleName_editText;

    EditText contactPhoneNumber_editText;

    EditText contactAddress_editText;

    EditText contactMessage_editText;

    /**
     * Null until a history entry is received or the first payment click creates one.
     */
    ContactInfo contactInfo;

    String contactPeopleName;

    String contactPhoneNumber;

    String contactAddress;

    String contactMessage;

    /**
     * Sums prices as BigDecimal and returns a double, e.g. 19.9 and 30 give 49.9, and an empty
     * cart gives 0.0.
     */
    private double calculatorTotalAmount(List<OrderItem> orderItems){
        BigDecimal totalAmount = new BigDecimal(0);
        for(OrderItem item:orderItems){
            totalAmount = totalAmount.add(item.getPrice());
        }
        return totalAmount.doubleValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Computed once when the activity is created and shown as plain double text without a
        // currency sign, e.g. "49.9".
        final double totalAmount = calculatorTotalAmount(OrderService.cart);
        totalAmount_textView.setText(totalAmount+"");

        payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied into fields on the UI thread because the background task reads them.
                contactPeopleName = contactPeopleName_editText.getText().toString();
                contactPhoneNumber = contactPhoneNumber_editText.getText().toString();
                contactAddress = contactAddress_editText.getText().toString();
                contactMessage = contactMessage_editText.getText().toString();

                // The checks run in the order name, phone, address, and only the first blank or
                // whitespace-only field is reported.
                if(contactPeopleName==null || contactPeopleName.trim().equals("")){
                    Toast.makeText(getActivity(),R.string.contactPeopleName_required,Toast.LENGTH_SHORT).show();
                    return;
                }

                if(contactPhoneNumber==null || contactPhoneNumber.trim().equals("")){
                    Toast.makeText(getActivity(),R.string.contactPhoneNumber_required,Toast.LENGTH_SHORT).show();
                    return;
                }

                if(contactAddress==null || contactAddress.trim().equals("")){
                    Toast.makeText(getActivity(),R.string.contactAddress_required,Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reusing an existing object keeps the id it came with.
                if(contactInfo==null)
                  contactInfo = new ContactInfo();

                contactInfo.setContactName(contactPeopleName);
                contactInfo.setContactPhoneNumber(contactPhoneNumber);
                contactInfo.setContactAddress(contactAddress);

                // A null id means the record was never stored; the object that insert returns
                // replaces the field, so a later click goes to update if that object carries an
                // id.
                if(contactInfo.getId()==null){
                    contactInfo = ContactInfoSQLiteHelper.getInstance(getActivity()).insert(contactInfo);
                }else{
                    ContactInfoSQLiteHelper.getInstance(getActivity()).update(contactInfo);
                }

                // The contact is saved before posting, so it stays stored even if the order fails.
                new PostOrderTask().execute();
            }
        });

        contact_info_link_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderContactListener.onCallContactHistory();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(container==null){
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_order_contact, container, false);
        totalAmount_textView = (TextView)view.findViewById(R.id.totalAmount);
        contact_info_link_textView = (TextView)view.findViewById(R.id.contact_info_link);
        contactPeopleName_editText = (EditText)view.findViewById(R.id.contactPeopleName);
        contactPhoneNumber_editText = (EditText)view.findViewById(R.id.contactPhoneNumber);
        contactAddress_editText = (EditText)view.findViewById(R.id.contactAddress);
        contactMessage_editText = (EditText)view.findViewById(R.id.contactMessage);
        payment_btn=(Button)view.findViewById(R.id.payment);
        return view;
    }

    /**
     * Keeps the given object itself, so its id decides insert or update on the next payment click.
     */
    public void onReciveContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        contactPeopleName_editText.setText(contactInfo.getContactName());
        contactPhoneNumber_editText.setText(contactInfo.getContactPhoneNumber());
        contactAddress_editText.setText(contactInfo.getContactAddress());
    }


    /**
     * Returns null on success or an error message on failure.
     */
    private class PostOrderTask extends AsyncTask<Void,Void,String>{

        @Override
        protected String doInBackground(Void... params) {
            String errMsg=null;
            try{

                // One entry per cart item in cart order, with duplicates kept, and only business
                // numbers are sent.
                List<String> businessNumberList = new ArrayList<String>();
                for(OrderItem item: OrderService.cart){
                    businessNumberList.add(item.getBusinessNumber());
                }

                OrderService orderService = new OrderServiceImpl(getActivity());
                order = orderService.createOrder(businessNumberList, contactPeopleName, contactPhoneNumber, contactAddress, contactMessage);
                // A null order counts as a failure and shows the generic message.
                if(order==null){
                    errMsg = getResources().getString(R.string.operate_fail);
                }
            } catch (AccessTokenRequiredException e) {
                Log.e("violation process fragment", "get error", e);
                // A missing access token is reported as a network failure, and any other exception
                // gets the generic message.
                errMsg = getResources().getString(R.string.fail_to_connect_network);
            } catch(Exception e){
                Log.e("violation process fragment", "get error", e);
                errMsg = getResources().getString(R.string.operate_fail);
            }
            return errMsg;
        }

        @Override
        protected void onPostExecute(String errMsg) {
            dismissProgressDialog();
            if(errMsg!=null){
                Toast.makeText(getActivity(),errMsg,Toast.LENGTH_SHORT).show();
            }else{
                // The cart is cleared only on success, so a failed post leaves the items for
                // another try.
                OrderService.cart.clear();
                // The orders list downloads again, so that it holds the new order.
                OrderService.orders.clear();
                orderContactListener.onPayment(order);
            }
        }

        @Override
        protected void onPreExecute() {
            showLoadingProgressDialog(getResources().getString(R.string.order_posting));
        }
    }

    public void setOrderContactListener(OrderContactListener orderContactListener) {
        this.orderContactListener = orderContactListener;
    }

}
