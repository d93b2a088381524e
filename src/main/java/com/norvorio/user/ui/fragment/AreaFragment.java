/*
 * Three-level area picker. The first-level list is loaded in onCreate. Choosing a row fills the
 * next list with that area's children from getAreasByParent. The *_position fields drive row
 * highlighting and the *_area fields hold the chosen areas. The accept menu item links the chosen
 * areas into a parent chain and passes the deepest one to AreaHelp.getAreaName. It returns that
 * name as "areaName" with RESULT_OK and finishes the activity.
 */
package com.norvorio.user.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvorio.user.R;
import com.norvorio.user.service.AreaService;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.adapter.AreaListAdapter;

import come.on.domain.Area;
import come.on.help.AreaHelp;

import java.util.List;

public class AreaFragment extends Fragment {
	public static String fragmentTagName = "AreaFragment";

	AreaService areaService;

	ListView levelOne_listView;
	List<Area> levelOne_list;
	Area levelOne_area;
	ListView levelTwo_listView;
	List<Area> levelTwo_list;
	Area levelTwo_area;
	ListView levelThree_listView;
	List<Area> levelThree_list;
	Area levelThree_area;
	
	/**
	 * By default the first first-level row is selected and no lower row is. -1 matches no row tag,
	 * so no lower row is highlighted.
	 */
	int levelOne_position = 0;
	int levelTwo_position = -1;
	int levelThree_position = -1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.areaService = ServiceFactory.getAreaService(this.getActivity());
		// Loaded before any view exists, because onCreateView binds it straight away.
		this.levelOne_list = this.areaService.getAreasByDeepZero();
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_area, container, false);
		this.levelOne_listView =  (ListView) view.findViewById(R.id.listView1);
		this.levelTwo_listView =  (ListView) view.findViewById(R.id.listView2);
		this.levelThree_listView =  (ListView) view.findViewById(R.id.listView3);
		this.levelOne_listView.setAdapter(new AreaListAdapter(this.getActivity(), this.levelOne_list));
		this.levelOne_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A new first-level choice clears the deeper choices, so accept can't return a
				// lower area left over from a different parent.
				AreaFragment.this.levelOne_position = position;
				AreaFragment.this.levelTwo_position = -1;
				AreaFragment.this.levelThree_position = -1;
				AreaFragment.this.levelTwo_area = null;
				AreaFragment.this.levelThree_area = null;
				showLevelTwo(position);
				// The clicked row is highlighted at once; the other rows are reset on the next
				// scroll pass.
				view.setBackgroundResource(R.drawable.item_selector);
			}
		});
		
		this.levelOne_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Rows are recycled while scrolling, so the highlight is decided by comparing each
				// child's tag with the stored position, not by child index. Every row must carry
				// an Integer tag, or the cast fails.
				int selectedItemPosition = AreaFragment.this.levelOne_position;
				View childView;
				for(int i=0;i<view.getChildCount();i++){
					childView = view.getChildAt(i);
					if(selectedItemPosition == (Integer)childView.getTag()){
						view.getChildAt(i).setBackgroundResource(R.drawable.item_selector);
					}else{
						view.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
					}
				}
				
			}
		});
		
		
		this.levelTwo_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A new second-level choice clears only the third-level choice; the first level
				// stays.
				AreaFragment.this.levelTwo_position = position;
				AreaFragment.this.levelThree_position = -1;
				AreaFragment.this.levelThree_area = null;
				showLevelThree(position);
				view.setBackgroundResource(R.drawable.item_selector);
			}
		});
		
		this.levelTwo_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Same tag comparison as the first-level list, against levelTwo_position.
				int selectedItemPosition = AreaFragment.this.levelTwo_position;
				View childView;
				for(int i=0;i<view.getChildCount();i++){
					childView = view.getChildAt(i);
					if(selectedItemPosition == (Integer)childView.getTag()){
						view.getChildAt(i).setBackgroundResource(R.drawable.item_selector);
					}else{
						view.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
					}
				}
				
			}
		});
		
		this.levelThree_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AreaFragment.this.levelThree_position = position;
				showDetails(position);
				view.setBackgroundResource(R.drawable.item_selector);
			}
		});
		
		this.levelThree_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Same tag comparison, against levelThree_position.
				int selectedItemPosition = AreaFragment.this.levelThree_position;
				View childView;
				for(int i=0;i<view.getChildCount();i++){
					childView = view.getChildAt(i);
					if(selectedItemPosition == (Integer)childView.getTag()){
						view.getChildAt(i).setBackgroundResource(R.drawable.item_selector);
					}else{
						view.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
					}
				}
				
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.levelOne_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		this.levelTwo_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		this.levelThree_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Shows position 0 at first, so the first-level list must have at least one area.
		showLevelTwo(this.levelOne_position);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_accept, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;

		switch (item.getItemId()) {
		case R.id.menu_accept:
			// Picks the deepest chosen area. With a third-level area, its parent is set to the
			// second-level area and that one's parent to the first-level area. With only a
			// second-level area, its parent is the first-level area. Otherwise the first-level
			// area is used alone.
			Area resultArea = this.levelThree_area;
			if (resultArea == null) {
				resultArea = this.levelTwo_area;
				if (this.levelTwo_area == null) {
					resultArea = this.levelOne_area;
				} else {
					resultArea.setParent(this.levelOne_area);
				}
			} else {
				resultArea.setParent(this.levelTwo_area);
				this.levelTwo_area.setParent(this.levelOne_area);
			}
			Bundle bundle = new Bundle();
			// The parent links are set just before the name is built from resultArea.
			bundle.putString("areaName", AreaHelp.getAreaName(resultArea));
			this.getActivity().setResult(Activity.RESULT_OK,
					new Intent().putExtras(bundle));
			this.getActivity().finish();
			result = true;

			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	private void showDetails(int index) {
		
		// Checks the row and records the area that accept will return.
		this.levelThree_listView.setItemChecked(index, true);
		this.levelThree_area = this.levelThree_list.get(index);
	}

	private void showLevelThree(int index) {
		// With no second-level rows nothing can be checked, so levelTwo_area keeps its prior
		// value. Otherwise the chosen area's own areas fill level three, shown only when there are
		// some.
		if(this.levelTwo_list.size()!=0){
			this.levelTwo_listView.setItemChecked(index, true);
			this.levelTwo_area = this.levelTwo_list.get(index);
			this.levelThree_list = this.areaService.getAreasByParent(this.levelTwo_area);
			this.levelThree_listView.setAdapter(new AreaListAdapter(this.getActivity(), this.levelThree_list));
			this.levelThree_listView.setVisibility(this.levelThree_list.size() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	private void showLevelTwo(int index) {
		// Checks the first-level row and records its area before deciding whether a second level
		// is shown.
		this.levelOne_listView.setItemChecked(index, true);
		this.levelOne_area = this.levelOne_list.get(index);
		String areaName = this.levelOne_area.getName();
		// For these four first-level names the second level is hidden and levelTwo_list is not
		// reloaded. Because the click listener cleared levelTwo_area, accept then returns the
		// first-level area.
		if (areaName.equals("北京") || areaName.equals("上海")
				|| areaName.equals("天津") || areaName.equals("重庆")) {
			this.levelTwo_listView.setVisibility(View.GONE);
		} else {
			
			this.levelTwo_listView.setVisibility(View.VISIBLE);
			this.levelTwo_list = this.areaService.getAreasByParent(this.levelOne_area);
			this.levelTwo_listView.setAdapter(new AreaListAdapter(this.getActivity(), this.levelTwo_list));

			// Simulates a click on the first second-level row. The level-two click listener runs,
			// setting levelTwo_position to 0 and calling showLevelThree(0). The row passed is a
			// fresh one built by getView, not a row on screen.
			this.levelTwo_listView.performItemClick(
					this.levelTwo_listView.getAdapter().getView(0, null, null), 0,
					0);
		}
		// Runs after the simulated click above, so the third level ends hidden after every call.
		this.levelThree_listView.setVisibility(View.GONE);

	}

}
