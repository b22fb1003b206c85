/*
 * Shows one channel, whose name and frequency arrive as the "actionBarTitle" and "contentTv"
 * intent extras. They are built into a sentence in the language chosen by the "lll" extra, with
 * the name in green and the frequency in red. The menu2 options menu has a save action that stores
 * the name and frequency as a Friend through DatabaseHelper and toasts a localized confirmation.
 * onCreate fills the text fields and the channel fields, and the menu handler reads them later.
 * The screen slides in from the left and slides out to the right.
 */
package com.garterix.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class NewActivity extends AppCompatActivity {
    private DatabaseHelper databaseHelper;
    private List<Friend> friendList;
    private AdView mAdView;
    String languageCode="";
    String introText="";
    String frequencyLabelText="";
    String savedMessage="";
    /**
     * Copies of the extras, kept so onOptionsItemSelected can build the Friend after onCreate has
     * returned.
     */
    String channelName = "";
    String channelFrequency = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        // Slide-left on opening; onBackPressed plays the matching slide-right.
        Animatoo.animateSlideLeft(this);

        databaseHelper = new DatabaseHelper(NewActivity.this);
        friendList = new ArrayList<>();

        ads_preparation_banner();

        ActionBar ab = getSupportActionBar();
        TextView textView = findViewById(R.id.textView);
        Intent intent = getIntent();
        final String actionBarTitle = intent.getStringExtra("actionBarTitle");
        final String contentTv = intent.getStringExtra("contentTv");
        // Unlike the favorites screen, which reads the language from preferences, this one takes
        // it from the intent; the extra must be non-null or the equals calls throw.
        languageCode = intent.getStringExtra("lll");
        channelName=actionBarTitle;
        channelFrequency=contentTv;

        // Assumes the theme supplies an action bar; getSupportActionBar would return null
        // otherwise.
        ab.setTitle(actionBarTitle);
        // For example, a name "X" becomes "<font color=#0EB316>X</font>".
        String coloredName = getColoredSpanned(actionBarTitle, "#0EB316");
        String coloredFrequency = getColoredSpanned(contentTv, "#D60A11");




        // Each code sets the three strings together; an unknown code leaves all three empty, so
        // the sentence is only the two colored values side by side and the save toast is blank.
        if (languageCode.equals("a")) {

            introText=" This is the  ";
            frequencyLabelText=" channel and its frequency is ";
            savedMessage="The channel has been saved";
        }


        if (languageCode.equals("b")) {
            introText=" هذه القناة هي ";
            frequencyLabelText=" وترددها هو ";
            savedMessage="تم حفظ القناة";
        }


        if (languageCode.equals("c")) {
            introText=" cette chaine est ";
            frequencyLabelText=" et sa fréquence est ";
            savedMessage="La chaîne a été enregistrée";
        }


        if (languageCode.equals("d")) {
            introText=" Questo è il canale ";
            frequencyLabelText=" e la sua frequenza è ";
            savedMessage="Il canale è stato salvato";
        }


        if (languageCode.equals("e")) {
            introText=" Este es el canal ";
            frequencyLabelText=" y su frecuencia es ";
            savedMessage="El canal ha sido guardado";
        }


        if (languageCode.equals("f")) {
            introText=" Dies ist der ";
            frequencyLabelText=" Kanal und seine Frequenz beträgt ";
            savedMessage="Der Kanal wurde gespeichert";
        }

        if (languageCode.equals("g")) {
            introText=" Bu kanal ";
            frequencyLabelText=" ve frekansı ";
            savedMessage="Kanal kaydedildi";
        }

        if (languageCode.equals("h")) {
            introText=" これは ";
            frequencyLabelText=" 周波数 ";
            savedMessage="チャンネルが保存されました";
        }

        if (languageCode.equals("i")) {
            introText=" dit kanaal is ";
            frequencyLabelText=" en de frequentie is ";
            savedMessage="Het kanaal is opgeslagen";
        }

        if (languageCode.equals("j")) {
            introText=" Это канал ";
            frequencyLabelText=" и его частота ";
            savedMessage="Канал был сохранен";
        }

        if (languageCode.equals("k")) {
            introText=" ये है ";
            frequencyLabelText=" आवृत्ति ";
            savedMessage="चैनल को बचा लिया गया है";
        }

        if (languageCode.equals("l")) {
            introText=" 这是 ";
            frequencyLabelText=" 频道，其频率是 ";
            savedMessage="频道已保存";
        }
        // Html.fromHtml turns the font tags into colored spans; with code "a", the text reads "
        // This is the  ", then the green name, then " channel and its frequency is ", then the red
        // frequency.
        textView.setText(Html.fromHtml(introText + coloredName + frequencyLabelText + coloredFrequency));



    }



    /**
     * Leaves the color attribute unquoted and inserts the text as it is, without escaping.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed so it gets the same exit animation as the back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_save_data);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; any other item goes to the superclass, whose result
        // is returned.
        switch (item.getItemId()) {

            case R.id.action_save_data:
                // Built from the values captured in onCreate, so it saves exactly the channel this
                // screen shows.
                Friend friendModel = new Friend(channelName,channelFrequency);
               databaseHelper.addNewFriend(friendModel);
                Toast.makeText(NewActivity.this, savedMessage, Toast.LENGTH_SHORT).show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the save click as consumed.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu2, menu);
        return true;
    }
}
