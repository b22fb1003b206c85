/*
 * Turns a list of Friend records into ListView rows, inflating each row layout only once and
 * keeping its child views in a ViewHolder stored as the row's tag. Every bind fills in the text
 * and attaches a new click listener to the delete button. The listener reads the language code
 * from the "myPrefs" preferences to pick the toast text, then deletes the item and calls back into
 * MainActivity_favorites. The delete text is kept in a field that all rows share.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Backs the favorites list. Each row shows a Friend's name and frequency. Its delete button
 * removes that Friend from the database, then has the activity rebuild the whole list.
 */
public class ListViewAdapter extends  ArrayAdapter<Friend> {

    /**
     * Shared by every row and never reset, so a language code that matches no branch shows the
     * previous delete's text, or an empty toast on the first delete.
     */
    String deleteMessage="";
    private MainActivity_favorites activity;
    private DatabaseHelper databaseHelper;
    private List<Friend> friendList;

    /**
     * Takes MainActivity_favorites rather than a plain Context because the delete listener must
     * call its reloadingDatabase.
     */
    public ListViewAdapter(MainActivity_favorites context, int resource, List<Friend> objects, DatabaseHelper databaseHelper) {
        super(context, resource, objects);
        this.activity = context;
        this.databaseHelper=databaseHelper;
        this.friendList=objects;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        LayoutInflater inflater =
                (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is saved in the tag; otherwise the cached holder is reused and findViewById is skipped.
        if (convertView == null){

            // attachToRoot is false because the ListView attaches returned rows itself.
            convertView = inflater.inflate(R.layout.item_listview, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);



        }else {

            holder = (ViewHolder)convertView.getTag();
        }


        holder.name.setText(getItem(position).getName());
        holder.frequency.setText(getItem(position).getFrequency());


        // The listener is replaced on every bind, so a recycled row's button always targets the
        // position it currently shows.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "isIntroOpnend" key holds a code from "a" to "l"; the empty default matches
                // no branch.
                String languageCode = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("isIntroOpnend", "");
                if (languageCode.equals("a")) {
                    deleteMessage = "deleted";
                }

                else if (languageCode.equals("b")) {
                    deleteMessage = "تم الحذف";
                }
                else if (languageCode.equals("c")) {
                    deleteMessage = "Suppression terminée";
                }

                else if (languageCode.equals("d")) {
                    deleteMessage = "Deleted";
                }

                else if (languageCode.equals("e")) {
                    deleteMessage = "Eliminación";
                }

                else if (languageCode.equals("f")) {
                    deleteMessage = "gelöscht";
                }

                else if (languageCode.equals("g")) {
                    deleteMessage = "silindi";
                }

                else if (languageCode.equals("h")) {
                    deleteMessage = "削除されました";
                }

                else if (languageCode.equals("i")) {
                    deleteMessage = "Verwijderd";
                }

                else if (languageCode.equals("j")) {
                    deleteMessage = "Был удален";
                }

                else if (languageCode.equals("k")) {
                    deleteMessage = "हटाए गए";
                }

                else if (languageCode.equals("l")) {
                    deleteMessage = "已删除";
                }

                // getItem(position) is read at click time, from the list the adapter was built
                // with.
                databaseHelper.deleteFriend(getItem(position));

                
                Toast.makeText(activity,deleteMessage , Toast.LENGTH_SHORT).show();

                // This adapter never removes the item from its own list; the row disappears only
                // because reloadingDatabase replaces this adapter with a new one.
                activity.reloadingDatabase();
            }
        });


        return convertView;
    }


    /**
     * Caches the name, frequency and delete-button views of one row, so a recycled row is bound
     * without searching the layout again.
     */
    private static class ViewHolder {

        private TextView name;
        private TextView frequency;
        private View btnDelete;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.item_name);
            frequency = view.findViewById(R.id.item_job);
            btnDelete =  view.findViewById(R.id.delete);
        }
    }
}
