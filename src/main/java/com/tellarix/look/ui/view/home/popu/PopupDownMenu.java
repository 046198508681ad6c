package com.tellarix.look.ui.view.home.popu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu under a tab, over the caller's items:
 * a list picks one item and closes, a grid toggles any number of items, and a double list shows
 * the top items (pid 0) on the left and the chosen one's children on the right, a child closing it.
 * The chosen item's text is left in results[0], its sid in results[1], and results[3] is set once
 * something was chosen; the checked flags (aBoolean) stay on the items.
 */
public class PopupDownMenu {
    public PopupWindow popupWindow;
    /**
     * Index 2 is never written here; results[3] stays null until the first choice.
     */
    public String[] results = new String[4];

    /** One list: picking an item checks it alone and closes the menu. */
    public PopupDownMenu(Context context, final List<PopItem> list, int width, int height, View contentView,
                         Drawable background, ListView listView) {
        create(contentView, width, height, background);
        final PopAdapter adapter = new PopAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks all the others so that exactly one item stays checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).aBoolean = i == position;
                }
                adapter.setSelectedPosition(position);
                choose(list.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /** A grid: each tap checks or unchecks an item; the menu stays open. */
    public PopupDownMenu(Context context, final List<PopItem> list, int width, int height, View contentView,
                         Drawable background, GridView gridView) {
        create(contentView, width, height, background);
        final PopuGradAdapter adapter = new PopuGradAdapter(context, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A toggle, so results holds the last tapped item even when that tap unchecked it.
                list.get(position).aBoolean = !list.get(position).aBoolean;
                adapter.setSelectedPosition(position);
                choose(list.get(position));
            }
        });
    }

    /** Two lists: the top items on the left, the children of the tapped one on the right. */
    public PopupDownMenu(Context context, final List<PopItem> list, int width, int height, View contentView,
                         Drawable background, ListView leftList, ListView rightList) {
        create(contentView, width, height, background);
        // Only pid 0 items become parents; children are matched one level down only.
        final List<PopItem> parents = new ArrayList<>();
        final List<PopItem> children = new ArrayList<>();
        for (PopItem item : list) {
            if (item.getPid() == 0) {
                parents.add(item);
            }
        }
        final PopAdapter left = new PopAdapter(context, parents);
        final PopAdapter right = new PopAdapter(context, children);
        leftList.setAdapter(left);
        rightList.setAdapter(right);
        final AdapterView.OnItemClickListener showChildren = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                left.setSelectedPosition(position);
                // Refilled in place because the right adapter was built on this list object.
                children.clear();
                for (PopItem item : list) {
                    if (item.getPid() == parents.get(position).getId()) {
                        children.add(item);
                    }
                }
                // Clears the right-hand highlight, since the old position belonged to another
                // parent's children.
                right.setSelectedPosition(-1);
            }
        };
        leftList.setOnItemClickListener(showChildren);
        if (!parents.isEmpty()) {
            // Selects the first parent so the right list is filled when the menu opens; the
            // listener never reads the null view.
            showChildren.onItemClick(leftList, null, 0, 0);
        }
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopItem item : list) {
                    // Unchecks every item in the whole list, parents included, so only the picked
                    // child stays checked.
                    item.aBoolean = item == children.get(position);
                }
                right.setSelectedPosition(position);
                choose(children.get(position));
                popupWindow.dismiss();
            }
        });
    }

    private void create(View contentView, int width, int height, Drawable background) {
        // Focusable (true), so the popup takes touches and Back; with a background and outside
        // touch on, a tap outside closes it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
    }

    private void choose(PopItem item) {
        results[0] = item.getContent();
        results[1] = item.getSid();
        // "1" marks that a choice was made; nothing here resets it.
        results[3] = "1";
    }
}
