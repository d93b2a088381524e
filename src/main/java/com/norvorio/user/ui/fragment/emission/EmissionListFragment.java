/*
 * Lists the stored emission records and sends the user either to a record's details or to the
 * search form through an EmissionListListener. onCreate loads the records from the emission
 * service. onActivityCreated attaches the adapter, restores the checked position and picks the
 * first screen. In dual-pane mode that is the checked record's details when there are records,
 * otherwise the form; in single-pane mode it is the form only when the list is empty. The listener
 * must be set before onActivityCreated, because these calls reach it at once.
 */
package com.norvorio.user.ui.fragment.emission;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.norvorio.user.R;
import com.norvorio.user.service.EmissionService;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.adapter.EmissionListAdapter;
import com.norvorio.user.ui.listener.emission.EmissionListListener;

import come.on.domain.Emission;

import java.util.List;

public class EmissionListFragment  extends ListFragment {
    public static String fragmentTagName = "EmissionListFragment";

    //是否双面板
    boolean mDualPane;
    /**
     * Index of the checked record. It is saved under "curChoice" in onSaveInstanceState and read
     * back in onActivityCreated, defaulting to 0.
     */
    int mCurCheckPosition = 0;
    EmissionService emissionService;
    List<Emission> emissions;
    EmissionListListener emissionListListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListAdapter(new EmissionListAdapter(getActivity(), emissions));
        if (savedInstanceState != null) {
            // Restore last state for checked position.
            mCurCheckPosition = savedInstanceState.getInt("curChoice", 0);
        }

        if (mDualPane) {
            // In dual-pane mode, the list view highlights the selected item.
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Example: with three records and a restored curChoice of 2, the third record's
            // details are shown; with no records, the form is shown instead.
            if (emissions != null && emissions.size() != 0) {
                showDetails(mCurCheckPosition);
            } else {
                showForm();
            }
        } else {
            if (emissions == null || emissions.size() == 0) {
                showForm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emissionService = ServiceFactory.getEmissionService(getActivity());
        emissions = emissionService.findEmissions();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add item is inflated only when mDualPane is false; choosing menu_add then opens the
        // form through onOptionsItemSelected.
        if (!mDualPane) {
            inflater.inflate(R.menu.menu_add, menu);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        showDetails(position);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                showForm();
                break;
            default:
                // Any other item goes to the default handling, and its result is returned.
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curChoice", mCurCheckPosition);
    }

    /**
     * Marks the selected item as checked and passes it to the listener
     * to show its details.
     */
    void showDetails(int index) {
        mCurCheckPosition = index;
        Emission emission = null;
        // On an empty list nothing is checked and the listener receives a null emission with the
        // requested index. The emissions list must not be null here.
        if (emissions.size()>0) {
            getListView().setItemChecked(mCurCheckPosition, true);
            // An index at or beyond the list size throws here.
            emission = emissions.get(mCurCheckPosition);
        }
        emissionListListener.showDetails(mCurCheckPosition, emission);
    }

    void showForm(){
        // Clears the check on the current position so no row stays highlighted while the form is
        // shown.
        getListView().setItemChecked(mCurCheckPosition, false);
        emissionListListener.showForm();
    }

    // 绑定监听
    public void setEmissionListListener(EmissionListListener emissionListListener) {
        this.emissionListListener = emissionListListener;
    }
}
