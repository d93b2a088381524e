/*
 * Collects contact details for an order and hands the order to an external payment screen.
 * onCreate builds the fragment itself, passes the launching intent's extras as its arguments and
 * adds it to the root container. The fragment calls onCallContactHistory to pick a saved contact,
 * which comes back through onActivityResult, and calls onPayment to start payment. onPayment sets
 * the static goPayment flag, and the next onResume sees it, clears it, reads the payment result,
 * shows a toast and returns home.
 */
package com.norvorio.user.ui.phone.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.ui.BaseActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderContactFragment;
import com.norvorio.user.ui.listener.order.OrderContactListener;
import com.norvorio.user.ui.phone.help.ContactInfoActivity;
import com.norvorio.user.util.AnalyticsUtils;
import com.qmoney.third.InitInfo;
import com.qmoney.ui.MyMainActivity;

import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class OrderContactActivity extends BaseActivity implements OrderContactListener {

	private static final int GET_CODE = 0;
	/**
	 * Static, so the flag outlives this instance and is shared by every instance of the activity.
	 * Only onPayment sets it and only onResume clears it.
	 */
	static boolean goPayment = false;
	OrderContactFragment fragment;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is read as a contact choice.
		if (requestCode == GET_CODE && resultCode != RESULT_CANCELED) {
			// Unlike the car result in the inspection-help screen, a null contact is passed to the
			// fragment as is.
			ContactInfo contactInfo = (ContactInfo) data.getExtras().getSerializable("contactInfo");

			fragment.onReciveContactInfo(contactInfo);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the payment screen: report the result and return home
		if (goPayment) {
			// Cleared first so that a later resume does not repeat the toast and the navigation.
			goPayment = false;

			boolean success = MyMainActivity.getResultState();
			if (success) {
				Toast.makeText(this, "支付成功，请在我的订单里查看订单记录", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			}
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlepane_empty);

		getActivityHelper().setupActionBar(null, 0);

        AnalyticsUtils.getInstance(this).trackPageView("/Contact");
		
		fragment = new OrderContactFragment();
		fragment.setOrderContactListener(this);
		fragment.setArguments(intentToFragmentArguments(getIntent()));

		getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commit();
	}
	
    @Override
    public void onPayment(Order order) {
    	// Totals the items still in created status. Each one adds its price to the total and one
    	// to the count, while name and unit price keep the last such item's values. For items
    	// priced 30.00 and 49.90, the count is 2, the total "79.90" and the unit price "49.90".
    	// With no created items, the name is empty, the unit price null, the count 0 and the total
    	// "0".
    	String billDate;
    	String productName;
    	String unitPrice;
    	int count;
    	String totalPrice;
    	BigDecimal show_payment = new BigDecimal(0);
    	
    	String show_productName = "";
    	String show_unitPrice =null;
    	int show_count = 0;
    	
    	for(OrderItem item: order.getItems()){
    		if(item.getStatus() == OrderStatus.created){
    			show_productName = item.getProductName();
    			// The fraction is kept, so 49.90 stays "49.90".
    			show_unitPrice = item.getPrice().toPlainString();
    			show_payment = show_payment.add(item.getPrice());
    			
    			show_count++;
    		}
    	}
    	
    	productName = show_productName;
    	unitPrice = show_unitPrice;
    	count = show_count;
    	totalPrice = show_payment.toPlainString();
    	
    	// The bill date is the order's creation time as year, month and day in eight digits with
    	// no separators.
    	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		billDate = df.format(order.getCreatedTime());

		InitInfo info = new InitInfo("示例商户", productName, unitPrice,
				String.valueOf(count), totalPrice,
				billDate, order.getOrderNumber());
		// The new instance is not kept. Its constructor receives this activity, its class, the
		// fragment's payment button and the bill built above.
		new MyMainActivity(this, getClass(), fragment.payment_btn, info,
				"YOUR_MERCHANT_ID",
				"https://mobile.99bill.com/payment",
				443, MyMainActivity.PRODUCT);
		// Set last, so the next onResume treats the return as the end of payment.
		goPayment = true;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Uses the home-style action bar setup instead of the sub-activity one the other order
		// screens use.
		getActivityHelper().setupHomeActivity();
	}

	@Override
	public void onCallContactHistory() {
		Intent intent = new Intent(this,ContactInfoActivity.class);
		startActivityForResult(intent,GET_CODE);
	}

}
