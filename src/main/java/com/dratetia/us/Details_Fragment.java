/*
 * Shows one record in this fragment's layout: it takes the zero-based list position from its
 * arguments, loads the matching row through DataBaseHelper.queryOne, and fills the title, the text
 * and a drawable picture chosen from the row's first column.
 */
package com.dratetia.us;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class Details_Fragment extends Fragment{
    ImageView pic;
    public TextView title;
    public TextView text;
    Cursor cursor_one;

    private View myFragmentView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myFragmentView = inflater.inflate(R.layout.details_fragment, container, false);

        title = myFragmentView.findViewById(R.id.title);
        text = myFragmentView.findViewById(R.id.text);
        pic = myFragmentView.findViewById(R.id.pic);

        // Without arguments the inflated views are returned as they are and no query runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // list position is zero-based
            int pos = bundle.getInt("pos", 0);
            // Shift to the one-based value that queryOne expects; tapping the first list row gives
            // pos 0, so row 1 is queried.
            pos = pos+1;

            DataBaseHelper myDbHelper = new DataBaseHelper(null);
            cursor_one = myDbHelper.queryOne(pos);

            // Each returned row overwrites the same three views, so if the query returns several
            // rows, only the last one stays on screen.
            if (cursor_one.moveToFirst()){
                do {
                    title.setText(cursor_one.getString(1));
                    text.setText(cursor_one.getString(2));

                    // The drawable name is the R.string.img prefix followed by column 0 of the
                    // row, and it is looked up in this app's package.
                    String pic_drawable = getResources().getString(R.string.img) + cursor_one.getString(0);
                    Bitmap image = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(pic_drawable, "drawable", getActivity().getPackageName()));
                    pic.setImageBitmap(image);
                } while (cursor_one.moveToNext());
            }
            // The views already hold the strings and the bitmap, so the cursor and the helper can
            // be closed before the view is returned.
            cursor_one.close();
            myDbHelper.close();
        }
        return myFragmentView;
    }
}
