/*
 * Backs a list view of channel rows. It binds each jsonModel's fields into a recycled row layout,
 * gives each row a background and label by its section code, and narrows the shown rows by name
 * search or by category, payer or section code. Two lists are kept: arrayList is a fixed copy made
 * at construction, and every filter rebuilds jsonModels from it and then notifies the view.
 * Tapping a row either shows a localized dialog for rows marked "l" or opens NewActivity with the
 * row's name, frequency and language code. Those opening taps also drive an interstitial ad, which
 * is created on the first opening tap and offered on every fourth.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kinda.alert.KAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CustomAdapter extends BaseAdapter
{
    /**
     * Used to inflate rows, read preferences and start NewActivity. Every start sets
     * FLAG_ACTIVITY_NEW_TASK, so this context need not be an Activity.
     */
    private Context applicationContext;
    private  int  sample;
    /**
     * The rows the view shows. It is the same list object the caller passed in, so every filter
     * below clears and refills the caller's list as well.
     */
    List<jsonModel> jsonModels;
    /**
     * Copy of the full item set taken at construction. Filters read only from it, which is what
     * lets all_channel_adapter or an empty search restore every row after any narrowing. Items
     * added to the caller's list later never reach this copy.
     */
    ArrayList<jsonModel> arrayList;
    /**
     * Stays null until the first tap that opens a channel creates it; ads_preparation_interstitial
     * checks for null before showing.
     */
    private InterstitialAd mInterstitialAd ;
    /**
     * The tapped row's values are kept in fields, not locals, so the ad-close listener can still
     * read them after the tap handler has returned.
     */
    String channelName="" ;
    String channelFrequency ="";
    String status_channel="";
    String payer_channel="";
    String category_channel="";
    /**
     * Counts taps that open a channel. Example: taps one to three open NewActivity directly, the
     * fourth resets this to 0 and goes through the ad path, and the fifth counts as 1 again.
     */
    int adClickCount = 0 ;

    /**
     * Counts taps that skip the ad path. Only the value 1 triggers ad creation, so the
     * interstitial object is built once per adapter.
     */
    int ads_load =0 ;
    /**
     * Empty until read from the "isIntroOpnend" preference. The dialog path rereads it only while
     * it is still empty.
     */
    String languageCode ="";

    /**
     * Dialog strings persist between taps. If the language code matches none of the twelve known
     * codes, the previous values are shown; before any match they are empty.
     */
    String dialogTitle="";
    String dialogContent="";
    String dialogButtonText="";
    private KAlertDialog alertDialog_error ;



    /**
     * Takes the caller's list by reference and copies its current items into arrayList, so later
     * filters work from this snapshot.
     */
    CustomAdapter(Context applicationContext,int sample,  List<jsonModel> jsonModels) {
        this.applicationContext = applicationContext;
        this.sample = sample;
        this.jsonModels = jsonModels;
        arrayList = new ArrayList<>();
        arrayList.addAll(jsonModels);

    }

    @Override
    public int getCount() {
        // Counts the filtered rows, not the full copy, so the view shrinks and grows with each
        // filter.
        return jsonModels.size();
    }

    @Override
    public Object getItem(int i) {
        return jsonModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes whenever a filter removes rows before
        // it.
        return i;
    }


    /**
     * Reuses a recycled row when one is given, otherwise inflates R.layout.sample without
     * attaching it, since the adapter view attaches rows itself. Every bind resets texts,
     * background, label visibility and the click listener, because a recycled row still holds the
     * previous row's state.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sample, viewGroup,false);
        }
        TextView name = view.findViewById(R.id.name);
        TextView frequency = view.findViewById(R.id.grade);
        TextView section = view.findViewById(R.id.section);
        TextView payer = view.findViewById(R.id.payer);
        TextView category = view.findViewById(R.id.category);
        RelativeLayout parent_lyt = view.findViewById(R.id.parent_lyt);
        TextView checkbox_v = view.findViewById(R.id.checkbox);

        name.setText(jsonModels.get(position).getName());
        frequency.setText(jsonModels.get(position).getFrequency());
        section.setText(jsonModels.get(position).getSection());
        payer.setText(jsonModels.get(position).getPayer());
        category.setText(jsonModels.get(position).getCategory());

        // Section "n" and section "l" each get their own background and a visible label from
        // string resources. Any other value hides the label and sets a plain background; this
        // explicit reset is needed for recycled rows.
        if (jsonModels.get(position).getSection().equals("n")) {
            parent_lyt.setBackgroundColor(Color.parseColor("#7BCF7D"));
            checkbox_v.setVisibility(View.VISIBLE);
            checkbox_v.setText(R.string.new_channel);
        } else if (jsonModels.get(position).getSection().equals("l")) {
            parent_lyt.setBackgroundColor(Color.parseColor("#FCABAB"));
            checkbox_v.setVisibility(View.VISIBLE);
            checkbox_v.setText(R.string.lost_channel);
        } else {
            parent_lyt.setBackgroundColor(Color.parseColor("#FFFFFF"));
            checkbox_v.setVisibility(View.GONE);
        }

        // The row is kept in a final local so the click handler can reach its root view's context,
        // which is what each KAlertDialog below is built on.
        final View finalView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the row at the position captured at bind time. Filters call
                // notifyDataSetChanged, which rebinds rows and replaces this handler with one
                // holding the new position.
                channelName = jsonModels.get(position).getName() ;
                channelFrequency = jsonModels.get(position).getFrequency() ;
                status_channel =jsonModels.get(position).getSection() ;
                payer_channel =jsonModels.get(position).getPayer() ;
                category_channel = jsonModels.get(position).getCategory() ;

                // Rows marked "l" only show a dialog. They never open NewActivity and never touch
                // either ad counter.
                if (status_channel.equals("l"))
                {
                    // With a cached code the strings are chosen at once. Otherwise the else branch
                    // first loads the code from preferences and then does the same lookup.
                    if (!languageCode.equals("")) {

                        if (languageCode.equals("a")) {
                             dialogTitle = "channel is left";
                             dialogContent = "This channel is not available now in this frequency : ";
                             dialogButtonText = "OK";
                        } else if (languageCode.equals("b")) {
                             dialogTitle = "قناة غير موجودة";
                             dialogContent = "هذه القناة لم تعد متوفرة الأن على هذا التردد :";
                             dialogButtonText = "موافق";
                        } else if (languageCode.equals("c")) {
                             dialogTitle = "non disponible";
                             dialogContent = "Cette chaîne n'est plus disponible sur cette fréquence :";
                             dialogButtonText = "d'accord";
                        } else if (languageCode.equals("d")) {
                             dialogTitle = "Non disponibile";
                             dialogContent = "Questo canale non è più disponibile su questa frequenza :";
                             dialogButtonText = "d'accordo";
                        } else if (languageCode.equals("e")) {
                             dialogTitle = "No disponible";
                             dialogContent = "Este canal ya no está disponible en esta frecuencia :";
                             dialogButtonText = "acepto";
                        } else if (languageCode.equals("f")) {
                             dialogTitle = "nicht verfügbar";
                             dialogContent = "Dieser Kanal ist auf dieser Frequenz nicht mehr vorhanden :";
                             dialogButtonText = "akzeptieren";
                        } else if (languageCode.equals("g")) {
                             dialogTitle = "Müsait değil";
                             dialogContent = "Bu kanal artık bu frekansta kullanılamıyor :";
                             dialogButtonText = "kabul etmek";
                        } else if (languageCode.equals("h")) {
                             dialogTitle = "ありません";
                             dialogContent = "このチャンネルはこの周波数ではもう利用できません :";
                             dialogButtonText = "受け入れる";
                        } else if (languageCode.equals("i")) {
                             dialogTitle = "Er is geen";
                             dialogContent = "Dit kanaal is niet langer beschikbaar op deze frequentie :";
                             dialogButtonText = "Accepteren";
                        } else if (languageCode.equals("j")) {
                             dialogTitle = "Недоступен";
                             dialogContent = "Этот канал больше не доступен на этой частоте :";
                             dialogButtonText = "принимать";
                        } else if (languageCode.equals("k")) {
                             dialogTitle = "अनुपलब्ध";
                             dialogContent = "यह चैनल अब इस आवृत्ति पर उपलब्ध नहीं है। :";
                             dialogButtonText = "अच्छी तरह से";
                        } else if (languageCode.equals("l")) {
                             dialogTitle = "无法使用";
                             dialogContent = "该频道在该频率上不再可用。 :";
                             dialogButtonText = "接受";
                        }

                        alertDialog_error = new KAlertDialog(finalView.getRootView().getContext(), 3);
                        alertDialog_error.setTitleText(dialogTitle);
                        // The row's frequency is appended after the localized message. For
                        // example, "…on this frequency : " followed by the frequency shown in that
                        // row.
                        alertDialog_error.setContentText(dialogContent + channelFrequency);
                        alertDialog_error.setConfirmText(dialogButtonText);
                        // The confirm button only dismisses the dialog with its animation; no
                        // other state changes.
                        alertDialog_error.setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        });
                        alertDialog_error.show();
                    } else {
                        // If the stored value is still empty, no branch matches and the dialog
                        // shows whatever strings are left from an earlier tap.
                        SharedPreferences sharedPrefs = applicationContext.getSharedPreferences("myPrefs",
                                Context.MODE_PRIVATE);
                        languageCode = sharedPrefs.getString("isIntroOpnend", "");

                        if (languageCode.equals("a")) {
                             dialogTitle = "channel is left";
                             dialogContent = "This channel is not available now in this frequency : ";
                             dialogButtonText = "OK";
                        } else if (languageCode.equals("b")) {
                             dialogTitle = "قناة غير موجودة";
                             dialogContent = "هذه القناة لم تعد متوفرة الأن على هذا التردد :";
                             dialogButtonText = "موافق";
                        } else if (languageCode.equals("c")) {
                             dialogTitle = "non disponible";
                             dialogContent = "Cette chaîne n'est plus disponible sur cette fréquence :";
                             dialogButtonText = "d'accord";
                        } else if (languageCode.equals("d")) {
                             dialogTitle = "Non disponibile";
                             dialogContent = "Questo canale non è più disponibile su questa frequenza :";
                             dialogButtonText = "d'accordo";
                        } else if (languageCode.equals("e")) {
                             dialogTitle = "No disponible";
                             dialogContent = "Este canal ya no está disponible en esta frecuencia :";
                             dialogButtonText = "acepto";
                        } else if (languageCode.equals("f")) {
                             dialogTitle = "nicht verfügbar";
                             dialogContent = "Dieser Kanal ist auf dieser Frequenz nicht mehr vorhanden :";
                             dialogButtonText = "akzeptieren";
                        } else if (languageCode.equals("g")) {
                             dialogTitle = "Müsait değil";
                             dialogContent = "Bu kanal artık bu frekansta kullanılamıyor :";
                             dialogButtonText = "kabul etmek";
                        } else if (languageCode.equals("h")) {
                             dialogTitle = "ありません";
                             dialogContent = "このチャンネルはこの周波数ではもう利用できません :";
                             dialogButtonText = "受け入れる";
                        } else if (languageCode.equals("i")) {
                             dialogTitle = "Er is geen";
                             dialogContent = "Dit kanaal is niet langer beschikbaar op deze frequentie :";
                             dialogButtonText = "Accepteren";
                        } else if (languageCode.equals("j")) {
                             dialogTitle = "Недоступен";
                             dialogContent = "Этот канал больше не доступен на этой частоте :";
                             dialogButtonText = "принимать";
                        } else if (languageCode.equals("k")) {
                             dialogTitle = "अनुपलब्ध";
                             dialogContent = "यह चैनल अब इस आवृत्ति पर उपलब्ध नहीं है। :";
                             dialogButtonText = "अच्छी तरह से";
                        } else if (languageCode.equals("l")) {
                             dialogTitle = "无法使用";
                             dialogContent = "该频道在该频率上不再可用。 :";
                             dialogButtonText = "接受";
                        }

                        alertDialog_error = new KAlertDialog(finalView.getRootView().getContext(), 3);
                        alertDialog_error.setTitleText(dialogTitle);
                        // As in the cached branch, the row's frequency is appended right after the
                        // localized message.
                        alertDialog_error.setContentText(dialogContent + channelFrequency);
                        alertDialog_error.setConfirmText(dialogButtonText);
                        alertDialog_error.setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        });
                        alertDialog_error.show();
                    }
                }

                else {
                     // Taps on rows with an empty name do nothing at all, so they do not advance
                     // either counter.
                     if (!channelName.equals(""))
                     {
                         adClickCount++;
                       // The counter is reset before ads_preparation_interstitial runs. That call
                       // either shows the loaded ad and opens NewActivity when it closes, or opens
                       // NewActivity at once.
                       if (adClickCount>=4){
                            adClickCount = 0 ;
                           ads_preparation_interstitial();
                        } else {
                           ads_load++;
                           // Only the first non-ad tap builds the interstitial and starts it
                           // loading. The ad is not shown here, so it has until the fourth tap to
                           // finish loading.
                           if(ads_load==1) {

                               /*************************/
                               /*  Interstitial Ads  */
                               /*************************/
                               mInterstitialAd = new InterstitialAd(applicationContext);
                               mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                               AdRequest adRequest = new AdRequest.Builder().build();
                               mInterstitialAd.loadAd(adRequest);

                               SharedPreferences sharedPrefs = applicationContext.getSharedPreferences("myPrefs",
                                       Context.MODE_PRIVATE);
                               // Refreshes the cached code from preferences here. Later taps reuse
                               // the field without rereading it.
                               languageCode = sharedPrefs.getString("isIntroOpnend", "");

                               Intent myIntent = new Intent(applicationContext,NewActivity.class);
                               // FLAG_ACTIVITY_NEW_TASK is required when an activity is started
                               // from a context that is not an Activity.
                               myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               // The keys "actionBarTitle", "contentTv" and "lll" are used at all
                               // four places that start NewActivity, so renaming one means
                               // changing every start.
                               myIntent.putExtra("actionBarTitle", channelName);
                               myIntent.putExtra("contentTv", channelFrequency);
                               myIntent.putExtra("lll", languageCode);
                               applicationContext.startActivity(myIntent);
                           } else {
                               // Taps after the first skip ad creation and pass the languageCode
                               // already cached in the field.
                               Intent myIntent = new Intent(applicationContext,NewActivity.class);
                               myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               myIntent.putExtra("actionBarTitle", channelName);
                               myIntent.putExtra("contentTv", channelFrequency);
                               myIntent.putExtra("lll", languageCode);
                               applicationContext.startActivity(myIntent);
                            }
                        }
                     }
                }
            }
        });

        return view;
    }

    /**
     * Matching is a case-insensitive substring test on the name, lowered in the default locale. An
     * empty query restores every row. Example: "Al" becomes "al" and keeps a name such as
     * "Global". The kept rows stay in arrayList order.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing before the refill is why arrayList must stay a separate copy; otherwise the
        // source would be emptied too.
        jsonModels.clear();
        if (charText.length() == 0) {
            jsonModels.addAll(arrayList);
        } else {
            for (jsonModel wp : arrayList) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    jsonModels.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps rows whose category is exactly "a". Like every filter here, it starts from the full
     * copy, so it replaces any earlier search or filter rather than stacking on it.
     */
    public void news_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("a")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same pattern as the method above, keeping category "b".
     */
    public void movies_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("b")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Keeps category "c", built again from the full copy.
     */
    public void doc_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("c")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps category "d", built again from the full copy.
     */
    public void sport_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("d")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    public void cooking_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("e")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps category "f". Category filters compare by exact equality, so letter case matters.
     */
    public void kids_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("f")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    public void religion_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getCategory().equals("g")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Payer filters compare the payer string exactly, so "7" does not match "07" or " 7".
     */
    public void algeria_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("7")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    public void maroc_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("8")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    public void egypt_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("9")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }


    public void tunisia_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("10")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps payer "5". Payer codes are not in numeric order across these methods, so each method
     * must be read for its own code.
     */
    public void saudi_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("5")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    public void qatar_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getPayer().equals("6")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Uses the same section codes that style rows in getView; this keeps the rows marked "n".
     */
    public void new_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getSection().equals("n")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the rows marked "l", whose taps show only the dialog.
     */
    public void lost_channel_adapter() {
        jsonModels.clear();
        for (jsonModel wp : arrayList) {
            if (wp.getSection().equals("l")) {
                jsonModels.add(wp);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Restores every row from the copy, with the same result as calling filter with an empty
     * string.
     */
    public void all_channel_adapter() {
        jsonModels.clear();
        jsonModels.addAll(arrayList);
        notifyDataSetChanged();
    }

    /****************************************/
    /**  Preparation Pour  les Ads (FULL)  **/
    /****************************************/

    /*****************************************************************************************/
    /** INTERSTITIAL OR PUB FULL  PREPARATION                                               **/
    /*****************************************************************************************/
    private void ads_preparation_interstitial() {
        // Shows the ad only if it exists and has finished loading. Otherwise it goes straight to
        // NewActivity, so the tap still opens the channel.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is set after show() and stays on the shared ad object. Each later pass
            // sets a new one, so only the latest channelName and channelFrequency reach NewActivity.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Starts loading the next ad before opening the channel, so one may be ready
                    // by the next fourth tap.
                    loadNextInterstitial();
                    Intent myIntent = new Intent(applicationContext,NewActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myIntent.putExtra("actionBarTitle", channelName);
                    myIntent.putExtra("contentTv", channelFrequency);
                    myIntent.putExtra("lll", languageCode);
                    applicationContext.startActivity(myIntent);
                }
            });
        } else {
            // Requests another ad when none is loading or loaded, then opens the channel without
            // waiting for it.
            loadNextInterstitial();
            Intent myIntent = new Intent(applicationContext,NewActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.putExtra("actionBarTitle", channelName);
            myIntent.putExtra("contentTv", channelFrequency);
            myIntent.putExtra("lll", languageCode);
            applicationContext.startActivity(myIntent);
        }
    }

    /*****************************************************************************************/
    /** INTERSTITIAL OR PUB FULL  (SuITE)                                                 **/
    /*****************************************************************************************/
    private void loadNextInterstitial() {
        // Requests only when the ad is neither loading nor loaded, so repeated calls during a load
        // do not stack requests.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
