/*
 * Lists the saved favorites in a ListView. The action-bar title and the empty-list message are
 * picked by the language code under "isIntroOpnend" in the "myPrefs" preferences. onCreate sets up
 * the banner, the action bar, the list view and the database helper, then calls reloadingDatabase.
 * The adapter's delete button calls that same method, and each call rereads every row and installs
 * a new adapter. Back and up navigation both end with a slide-right transition.
 */
package com.garterix.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_favorites extends AppCompatActivity {

    private ListViewAdapter adapter;
    private DatabaseHelper databaseHelper;
    private List<Friend> friendList;
    private ListView listView;
    private AdView mAdView;
    /**
     * Keeps its last value across reloads, so an unknown language code toasts whatever was set
     * before, or an empty string.
     */
    String emptyListMessage="";
    String bar_title="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_favorites);

        ads_preparation_banner();

        // The same preferences file and key that ListViewAdapter reads, so the title and the
        // delete toast use the same language.
        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        String languageCode = prefs.getString("isIntroOpnend", "");

            // Codes run from "a" to "l"; an unknown or missing code leaves bar_title empty, so the
            // action bar shows no title.
            if (languageCode.equals("a")) {

                bar_title="favorite";
            }
            if (languageCode.equals("b")) {
                bar_title="المفضلة";
            }

            if (languageCode.equals("c")) {
                bar_title="favoris";
            }

            if (languageCode.equals("d")) {
                bar_title="preferito";
            }
            if (languageCode.equals("e")) {
                bar_title="favorito";
            }

            if (languageCode.equals("f")) {
                bar_title="Lieblings";
            }
            if (languageCode.equals("g")) {
                bar_title="favori";
            }

            if (languageCode.equals("h")) {
                bar_title="好きな";
            }

            if (languageCode.equals("i")) {
                bar_title="Favoriete";
            }

            if (languageCode.equals("j")) {
                bar_title="любимец";
            }

            if (languageCode.equals("k")) {
                bar_title="पसंदीदा";
            }

            if (languageCode.equals("l")) {
                bar_title="喜爱";
            }



        ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are set only when one exists.
        if (ab!=null) {
            ab.setTitle(bar_title);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }

        listView = findViewById(R.id.list_view);
        databaseHelper = new DatabaseHelper(MainActivity_favorites.this);
        // Only a placeholder; reloadingDatabase replaces it straight away.
        friendList = new ArrayList<>();


        // Must come after listView and databaseHelper are assigned, because reloadingDatabase uses
        // both.
        reloadingDatabase();
    }

    // reloading the list view database
    public void reloadingDatabase(){
        // Rereads the whole table on each call instead of adjusting the current list.
        friendList = databaseHelper.getAllFriends();

        // The toast does not return early: an adapter is still built over the empty list, so
        // deleting the last favorite clears the rows on screen.
        if(friendList.size() == 0){

            SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
            String languageCode = prefs.getString("isIntroOpnend", "");

            if (languageCode.equals("a")) {

                emptyListMessage="No frequencies found in favorites";
            }
            if (languageCode.equals("b")) {
                emptyListMessage="لم يوجد ترددات في المفضلة";
            }

            if (languageCode.equals("c")) {
                emptyListMessage="Aucune fréquence trouvée dans les favoris";
            }

            if (languageCode.equals("d")) {
                emptyListMessage="Nessuna frequenza trovata nei preferiti";
            }
            if (languageCode.equals("e")) {
                emptyListMessage="No se encontraron frecuencias en favoritos";
            }

            if (languageCode.equals("f")) {
                emptyListMessage="Keine Frequenzen in Favoriten gefunden";
            }
            if (languageCode.equals("g")) {
                emptyListMessage="Boş favoriler";
            }

            if (languageCode.equals("h")) {
                emptyListMessage="空のお気に入り";
            }

            if (languageCode.equals("i")) {
                emptyListMessage="Lege favorieten";
            }

            if (languageCode.equals("j")) {
                emptyListMessage="Пустые фавориты";
            }

            if (languageCode.equals("k")) {
                emptyListMessage="खाली पसंदीदा";
            }

            if (languageCode.equals("l")) {
                emptyListMessage="空的收藏夹";
            }


            // there is no any friends in the database
            Toast.makeText(MainActivity_favorites.this, emptyListMessage ,Toast.LENGTH_SHORT).show();
        }

        // A new adapter over the freshly read list replaces the old one on every reload, which is
        // how deletions made through the adapter become visible.
        adapter = new ListViewAdapter(MainActivity_favorites.this, R.layout.item_listview, friendList, databaseHelper);

        listView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed so it gets the same slide animation as the back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-right transition applies to this activity's
        // exit.
        Animatoo.animateSlideRight(this);
    }

    /**
     * Initializes the ads SDK and loads a banner request into the adView from the layout.
     */
    private void ads_preparation_banner(){


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //creating a banner ad view

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        //define the ad view
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
