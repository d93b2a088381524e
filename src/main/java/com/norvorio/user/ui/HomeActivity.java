/*
 * Runs the three-tab launcher. Tab state lives in the static current_tab, which other screens can
 * set before they return here; onResume applies it. Each tab's fragment sits in root_container and
 * is made only on first use. The cart and orders badges read the sizes of OrderService.cart and
 * OrderService.orders. The orders list calls back through OrderListListener to open an order's
 * details and to refresh its badge.
 */
package com.norvorio.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.fragment.DashboardFragment;
import com.norvorio.user.ui.fragment.order.OrderListFragment;
import com.norvorio.user.ui.fragment.tab.OrderCartTabFragment;
import com.norvorio.user.ui.listener.order.OrderListListener;
import com.norvorio.user.ui.phone.order.OrderDetailActivity;

import come.on.domain.Order;

/**
 * The launcher: tabs home (the dashboard), cart and my orders, the last two showing how many
 * items they hold.
 */
public class HomeActivity extends BaseActivity implements OrderListListener,
		TabHost.OnTabChangeListener, TabHost.TabContentFactory {
	/**
	 * These indices follow the order of the addTab calls in onCreate, and they also index
	 * tabFragments.
	 */
	public static final int tab_home = 0;
	public static final int tab_cart = 1;
	public static final int tab_orders = 2;
	/**
	 * The tab shown when HomeActivity comes up; screens set it before they return here, and a tap on
	 * a tab sets it too.
	 */
	public static int current_tab = tab_home;

	/**
	 * Static, so the static updateCartIconNumber can reach it. It holds the badge of the most
	 * recently created HomeActivity and stays null until the first onCreate.
	 */
	static TextView cartCount_textView;
	TextView ordersCount_textView;
	TabHost tabHost;
	/**
	 * One slot per tab index. showTab fills each slot on first use and reuses it afterwards.
	 */
	Fragment[] tabFragments = new Fragment[3];
	/**
	 * -1 means nothing is shown yet, so the first showTab detaches nothing.
	 */
	int shownTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		addTab(R.string.tab_home);
		cartCount_textView = addTab(R.string.tab_cart);
		ordersCount_textView = addTab(R.string.tab_order);
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupHomeActivity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After setup the TabHost is already on tab 0, so for current_tab 0 no change event fires.
		// The explicit showTab covers that case, and its early return makes the double call
		// harmless when the event does fire.
		tabHost.setCurrentTab(current_tab);
		showTab(current_tab);
		// Refreshed on every resume, because another screen may have changed the cart or the
		// orders list while this one was hidden.
		updateCartIconNumber();
		updateOrdersIconNumber();
	}

	@Override
	public void onTabChanged(String tabId) {
		showTab(tabHost.getCurrentTab());
	}

	/**
	 * The tabs' own content is empty; the chosen tab's fragment goes into root_container.
	 */
	@Override
	public View createTabContent(String tag) {
		return new View(this);
	}

	/**
	 * A tab's fragment is made once and then detached and attached, so a list still loading keeps
	 * its activity.
	 */
	private void showTab(int tab) {
		current_tab = tab;
		// current_tab is recorded first, so a repeat call for the shown tab, for example from
		// onResume after onTabChanged, still updates it but adds no transaction.
		if (shownTab == tab) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// detach removes the fragment's view but keeps the fragment and its state in the manager
		// for the next attach.
		if (shownTab >= 0) {
			ft.detach(tabFragments[shownTab]);
		}
		if (tabFragments[tab] == null) {
			if (tab == tab_cart) {
				tabFragments[tab] = new OrderCartTabFragment();
			} else if (tab == tab_orders) {
				OrderListFragment orderListFragment = new OrderListFragment();
				// With this as its listener, the order list's taps reach onOrderItemSelected, and
				// its count changes reach updateOrdersIconNumber.
				orderListFragment.setOrderListListener(this);
				tabFragments[tab] = orderListFragment;
			} else {
				tabFragments[tab] = new DashboardFragment();
			}
			ft.add(R.id.root_container, tabFragments[tab]);
		} else {
			ft.attach(tabFragments[tab]);
		}
		ft.commit();
		shownTab = tab;
	}

	private TextView addTab(int label) {
		// attachToRoot is false because tabHost.addTab places the indicator itself. Passing the
		// tab widget lets the root's layout params apply.
		View indicator = getLayoutInflater().inflate(R.layout.tabicon, tabHost.getTabWidget(), false);
		((TextView) indicator.findViewById(R.id.name)).setText(label);
		tabHost.addTab(tabHost.newTabSpec(getString(label)).setIndicator(indicator).setContent(this));
		// The caller keeps this count view so it can update the badge later.
		return (TextView) indicator.findViewById(R.id.txtCount);
	}

	private static void showCount(TextView count_textView, int count) {
		count_textView.setText(String.valueOf(count));
		// Zero hides the badge. For example, a cart of 3 shows "3" and an empty cart shows
		// nothing.
		count_textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	public static void updateCartIconNumber() {
		showCount(cartCount_textView, OrderService.cart.size());
	}

	@Override
	public void updateOrdersIconNumber() {
		showCount(ordersCount_textView, OrderService.orders.size());
	}

	@Override
	public void onOrderItemSelected(Order order) {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		Bundle bundle = new Bundle();
		// The order goes in as a Serializable under "order", the key the detail screen reads.
		bundle.putSerializable("order", order);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
