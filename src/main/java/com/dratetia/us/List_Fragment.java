/*
 * Builds a list screen from every row returned by DataBaseHelper.queryAll, showing a drawable and
 * a text for each row, and opens a Details_Fragment for the tapped row. The list position travels
 * to the details screen as the "pos" argument, and the details screen turns it into a row number.
 * The host activity must be a MainActivity, because each click casts it to that type to show an
 * interstitial.
 */
package com.dratetia.us;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class List_Fragment extends Fragment{

    Context context;
    Cursor cursor_all;

    private Fragment detailsFragment;
    private View myFragmentView;
    private FragmentTransaction fragmentTransaction;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myFragmentView = inflater.inflate(R.layout.list_fragment, container, false);

        DataBaseHelper myDbHelper = new DataBaseHelper(null);
        cursor_all = myDbHelper.queryAll();

            // One map per cursor row, in cursor order; that order is what makes a row's list
            // position match the position that Details_Fragment later queries. If there are no
            // rows, the list is empty.
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        if (cursor_all.moveToFirst()){
            do{
                    String pic_drawable = getResources().getString(R.string.img) + cursor_all.getInt(0);
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("txt", cursor_all.getString(1));
                    // The drawable's resource id is stored as a decimal string because
                    // SimpleAdapter binds map values as strings and, for an ImageView, reads a
                    // numeric string as a resource id.
                    hm.put("flag", Integer.toString(getResources().getIdentifier(pic_drawable, "drawable", getActivity().getPackageName())));
                    aList.add(hm);
        }   while (cursor_all.moveToNext());
        }
        cursor_all.close();
        myDbHelper.close();

            // The keys and the view ids pair up by index: "flag" goes to R.id.flag and "txt" goes
            // to R.id.txt.
            String[] from = {"flag", "txt"};
            int[] to = {R.id.flag, R.id.txt};

        ListView list = myFragmentView.findViewById(R.id.listView1);
            SimpleAdapter adapter = new SimpleAdapter(getActivity().getBaseContext(), aList, R.layout.listview_layout, from, to);
            list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bundle args = new Bundle();
                // Pass the zero-based position; Details_Fragment adds 1 before querying, so
                // position 2 loads row 3.
                args.putInt("pos", position);
                detailsFragment = new Details_Fragment();
                detailsFragment.setArguments(args);

                fragmentTransaction = getFragmentManager().beginTransaction();
                // The four animations apply in order to enter, exit, pop-enter and pop-exit, so
                // going back fades the list in and slides the details out to the right.
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,  android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right);
                fragmentTransaction.replace(R.id.containerView, detailsFragment, null);
                // Putting the replacement on the back stack lets the back button restore this
                // list; right after the commit, the host is cast to MainActivity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                ((MainActivity)getActivity()).displayInterstitial();
            }
        });

        return myFragmentView;
    }
}
