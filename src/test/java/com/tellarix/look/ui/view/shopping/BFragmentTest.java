package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String cell(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void categoriesTabShowsTheTypesAndOpensTheProductList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_classify).performClick();
        View tab = activity.findViewById(R.id.fl_content);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof BFragment ? fragment.getView() : tab;
        }
        ListView types = tab.findViewById(R.id.listview_type);
        TestServer.waitFor(() -> types.getAdapter().getCount() == 3);
        GridView subTypes = tab.findViewById(R.id.mark_gridview);
        GridView brands = tab.findViewById(R.id.gridview);
        assertEquals("螺纹钢", cell(subTypes, 0));
        assertEquals("宝钢", cell(brands, 0));
        assertEquals("HRB400", cell(tab.findViewById(R.id.gridview1), 0));

        types.performItemClick(null, 1, 1);
        assertEquals("水泥", cell(subTypes, 0));
        subTypes.getAdapter().getView(0, null, subTypes).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProducListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("21", list.getStringExtra("goodstype_id"));
        brands.getAdapter().getView(1, null, brands).performClick();
        list = shadowOf(activity).getNextStartedActivity();
        assertEquals("华新", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("goodstype_id"));
    }
}
