/*
 * Lists the stations of one area, fetched in the background into the static list
 * AddressService.addresses. onActivityCreated gets the service from ServiceFactory. When no area
 * is known yet, it sets a default area and runs SearchTask; otherwise it redraws from the list
 * already held. onReceivedArea searches again only when the area changes. SearchTask refills the
 * shared list, and showListView orders and binds it. A click on a row passes that Address to the
 * AddressListener, which must be set before any click.
 */
package com.norvorio.user.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.AddressService;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.adapter.AddressListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.AddressListener;

import come.on.domain.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressFragment extends AbstractAsyncFragment implements AdapterView.OnItemClickListener {

	/**
	 * Static, so the area outlives a recreated fragment. Null means no search has succeeded yet,
	 * or the last one failed, so the next onActivityCreated searches again.
	 */
	static String _areaName;
	/**
	 * Sent as the category with every search.
	 */
	static String _category = "机动车检测站";
	
	ListView listView;
	List<Address> addresses;
	AddressService addressStationService;
	AddressListener addressListener;

	public List<Address> getAddresses(){
		return this.addresses;
	}
	
	public String getAreaName() {
		return _areaName;
	}

	/**
	 * Runs on SearchTask's background thread. Returns true only when an active network exists and
	 * is connected or connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.addressStationService = ServiceFactory.getAddressService(this
				.getActivity());
		// On first use, search the default area. On later recreations, reuse the static list
		// without going to the network.
		if (_areaName == null) {
			_areaName = "上海";
			new SearchTask().execute();
		} else {
			this.showListView();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}

		View view = inflater.inflate(R.layout.fragment_address, container,
				false);
		this.listView = (ListView) view.findViewById(R.id.list);
		

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Position indexes this.addresses, the same list the adapter was built from, so a row and
		// its Address match.
		Address address = this.addresses.get(position);
		this.addressListener.onItemSelected(address);
		
	}

	public void onReceivedArea(String areaName) {
		// Null or the same area redisplays the held list. For example, with "上海" current,
		// receiving "上海" shows the list again, and any other name is stored and searched.
		if (areaName == null || areaName.equals(_areaName)) {
			this.showListView();
		} else {
			_areaName = areaName;
			new SearchTask().execute();
		}
	}

	public void setAddressListener(AddressListener l) {
		this.addressListener = l;
	}

	private class SearchTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... param) {
			try {
				if (!AddressFragment.this.isOnline()) {
					// Like a failed search below: no stations of the area before, area forgotten.
					AddressService.addresses.clear();
					AddressFragment._areaName = null;
					return resources.getString(
							R.string.fail_to_connect_network);
				}
				List<Address> addresses = AddressFragment.this.addressStationService
						.findAddressesByAreaNameAndTagsAndCategoryEquals(
								AddressFragment._areaName,
								AddressFragment._category);

				// The shared static list is replaced only after the service call returns; on an
				// exception the catch below empties it.
				List<Address> list = AddressService.addresses;
				list.clear();
				list.addAll(addresses);

				// An empty result still leaves the shared list cleared and keeps the area, unlike
				// the failure paths.
				if (addresses.size() == 0) {
					return resources.getString(
							R.string.no_data);
				}
			} catch (Exception e) {
				// A failed search says so and shows no stations of the area before. The area is
				// forgotten, so choosing it again searches again.
				Log.e("station fragment", "get error", e);
				AddressService.addresses.clear();
				AddressFragment._areaName = null;
				return resources.getString(
						R.string.search_fail);
			}
			// Null means stations were found, so onPostExecute shows no toast.
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			AddressFragment.this.dismissProgressDialog();
			AddressFragment.this.showListView();
			if (msg != null) {
				Toast.makeText(AddressFragment.this.getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			AddressFragment.this.showLoadingProgressDialog(AddressFragment.this
					.getResources().getString(R.string.loading));
		}

	}

	private void showListView() {
		// Groups stations by getAreaName, then flattens the groups. Stations of one area end up
		// next to each other in their original order, but the order of the areas follows HashMap
		// iteration. For example, [A1, B1, A2] becomes A1, A2, B1 or B1, A1, A2.
		List<Address> station_list = AddressService.addresses;
		Map<String, List<Address>> map = new HashMap<String, List<Address>>();
		List<Address> list;
		for (Address station : station_list) {
			list = map.get(station.getAreaName());
			if (list == null) {
				list = new ArrayList<Address>();
				map.put(station.getAreaName(), list);
				list.add(station);
			} else {
				list.add(station);
			}

		}
		List<Address> data = new ArrayList<Address>();

		for (String key : map.keySet()) {
			list = map.get(key);

			for (Address station : list) {
				data.add(station);
			}

		}

		// The adapter and onItemClick share this list, so click positions match the rows.
		this.addresses = data;
		this.listView.setAdapter(new AddressListAdapter(this.getActivity(), data));
		this.listView.setOnItemClickListener(this);
	}
}
