/*
 * Lets the user pick a violation-search area in two steps, a province list and a city list, both
 * read from the local area database. onCreate loads all provinces and the cities of the first
 * province, and onCreateView binds both lists to adapters. Tapping a province reloads the city
 * list through showCityList. Tapping a city returns that area to the calling activity as the
 * serializable extra "violationSearchArea" with RESULT_OK, then finishes the activity.
 */
package com.norvorio.user.ui.fragment.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvorio.user.R;
import com.norvorio.user.model.ViolationSearchArea;
import com.norvorio.user.sqlite.ViolationSearchAreaSqliteHelper;
import com.norvorio.user.ui.adapter.ViolationSearchAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择界面
 */
public class ViolationAreaFragment extends Fragment {
    ListView provinceListView;
    ListView cityListView;

    /**
     * Position of the highlighted province. The click listener sets it and the scroll listener
     * repaints rows from it.
     */
    int provincePosition = 0;

    //业务数据
    List<ViolationSearchArea> provinces;
    /**
     * Replaced on each province change. The city click listener reads this field, so it indexes
     * the same list the city adapter was last given.
     */
    List<ViolationSearchArea> cities;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        provinceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // 加载省
        provinces = ViolationSearchAreaSqliteHelper.getInstance(getActivity()).findProvinces();
        // Needs at least one province, since an empty table makes get(0) throw. The city list
        // starts with the first province's cities.
        cities = ViolationSearchAreaSqliteHelper.getInstance(getActivity()).findCitiesByProvince(provinces.get(0).getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_violation_area, container, false);

        provinceListView = (ListView)view.findViewById(R.id.provinceListView);
        cityListView = (ListView)view.findViewById(R.id.cityListView);
        // 显示省市列表
        provinceListView.setAdapter(new ViolationSearchAreaAdapter(getActivity(), provinces));
        cityListView.setAdapter(new ViolationSearchAreaAdapter(getActivity(), cities));

        // 选择省份后更新市
        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provincePosition = position;
                // Only the tapped row gets the selector background here; rows that scroll into
                // view later are repainted by the scroll listener.
                view.setBackgroundResource(R.drawable.item_selector);// 设置背景色
                ViolationSearchArea province = provinces.get(position);
                showCityList(province);
            }
        });
        // 省份划动监听，用于标记省份点中
        provinceListView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            // 遍历子视图
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for(int i = 0;i < view.getChildCount();i++){
                    // Each row's tag must hold its list position as an Integer, and a row with no
                    // tag throws on unboxing. Every visible child is checked: the row matching
                    // provincePosition gets the selector and the others become transparent.
                    if(provincePosition == (Integer)view.getChildAt(i).getTag()){
                        view.getChildAt(i).setBackgroundResource(R.drawable.item_selector);
                    } else{
                        view.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });

        // 添加监听
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViolationSearchArea city = cities.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("violationSearchArea", city);
                // The selected city is returned to whatever started the hosting activity for a
                // result, and the activity then closes.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                getActivity().finish();
            }
        });
        return view;
    }

    // 显示省下面的市列表
    public void showCityList(ViolationSearchArea province){
        String provinceName = province.getName();
        // These four names get no database lookup: the city list holds only the province entry
        // itself, so tapping it returns the province as the area. Any other name queries its
        // cities by province name.
        if (provinceName.equals("上海") || provinceName.equals("北京") || provinceName.equals("重庆") || provinceName.equals("天津")) {
            cities = new ArrayList<>();
            cities.add(province);
        }else{
            cities = ViolationSearchAreaSqliteHelper.getInstance(getActivity()).findCitiesByProvince(provinceName);
        }
        // A new adapter is set instead of updating the old one, because the cities field now
        // refers to a different list.
        cityListView.setAdapter(new ViolationSearchAreaAdapter(getActivity(), cities));

    }
}
