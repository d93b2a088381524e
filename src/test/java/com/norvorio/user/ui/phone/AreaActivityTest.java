package com.norvorio.user.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.norvorio.user.R;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

	/** 上海, 北京, 天津 and 重庆 have no cities to choose: the picker returns the name alone. */
	@Test
	public void municipalitiesReturnTheirNameAlone() {
		AreaActivity first = Robolectric.setupActivity(AreaActivity.class);
		shadowOf(first).clickMenuItem(R.id.menu_accept);
		assertEquals("上海", shadowOf(first).getResultIntent().getStringExtra("areaName"));

		AreaActivity area = Robolectric.setupActivity(AreaActivity.class);
		ListView provinces = (ListView) area.findViewById(R.id.listView1);
		tap(provinces, 2);
		assertEquals(View.VISIBLE, area.findViewById(R.id.listView2).getVisibility());
		tap(provinces, 1);
		assertEquals(View.GONE, area.findViewById(R.id.listView2).getVisibility());
		shadowOf(area).clickMenuItem(R.id.menu_accept);
		assertEquals("北京", shadowOf(area).getResultIntent().getStringExtra("areaName"));
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
