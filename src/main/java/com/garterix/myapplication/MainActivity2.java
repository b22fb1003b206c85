/*
 * Shows a banner ad above a local HTML page picked by the language code in the "lll" intent extra.
 * Codes "a" through "l" map in order to page1.html through page12.html in the app's assets. The
 * ads SDK is initialized before the banner request is loaded.
 */
package com.garterix.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity2 extends Activity {
    private AdView mAdView;
    String pageFileName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The extra must be present, because a null value would make the first equals call throw.
        String languageCode =getIntent().getStringExtra("lll");
        // These are separate ifs rather than else-ifs, but the codes are distinct, so at most one
        // assignment runs; an unknown code leaves pageFileName empty.
        if (languageCode.equals("a")) {

            pageFileName= "page1.html";
        }
        if (languageCode.equals("b")) {
            pageFileName= "page2.html";
        }

        if (languageCode.equals("c")) {
            pageFileName= "page3.html";
        }

        if (languageCode.equals("d")) {
            pageFileName= "page4.html";
        }
        if (languageCode.equals("e")) {
            pageFileName= "page5.html";
        }

        if (languageCode.equals("f")) {
            pageFileName= "page6.html";
        }
        if (languageCode.equals("g")) {
            pageFileName= "page7.html";
        }

        if (languageCode.equals("h")) {
            pageFileName= "page8.html";
        }

        if (languageCode.equals("i")) {
            pageFileName= "page9.html";
        }

        if (languageCode.equals("j")) {
            pageFileName= "page10.html";
        }

        if (languageCode.equals("k")) {
            pageFileName= "page11.html";
        }

        if (languageCode.equals("l")) {
            pageFileName= "page12.html";
        }

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //define the ad view
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        WebView webView=findViewById(R.id.webView1);
        webView.loadUrl("file:///android_asset/"+pageFileName);

    }
}
