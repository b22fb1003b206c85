/*
 * Shows a channel catalogue as two views: a horizontal carousel of category cards and a list of
 * channels fetched as JSON over HTTP. onCreate fills the localized UI strings from a stored
 * language code, builds the carousel and the progress dialog, then calls loadChannels. That starts
 * JsonWork, which builds the request address, downloads and parses channel entries into
 * jsonModelList on a background thread, and then, on the main thread, installs a CustomAdapter and
 * sorts the list by name. The flag show_hide records which view is visible, and the menu toggle,
 * search box, home click and first successful load can flip it. A failed load, or any exception in
 * search or category selection, opens NoInternetActivity and finishes this screen.
 */
package com.garterix.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.myapplication.shop.Item;
import com.garterix.myapplication.shop.Shop;
import com.garterix.myapplication.shop.ShopAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.kinda.alert.KAlertDialog;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the carousel's item-changed listener, registered in onCreate, and as a click listener
 * whose onClick toggles between the list and the category layout.
 */
public class MainActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener, View.OnClickListener {

    LinearLayout categoryLayout;
    CustomAdapter adapter;

    /**
     * True while the category layout is shown and the channel list is hidden, false the other way
     * round. Every place that swaps the two views updates it alongside their visibility.
     */
    Boolean show_hide = false;
    private ListView channelListView;
    /**
     * Captured in onPrepareOptionsMenu. onPostExecute, onOptionsItemSelected and the search
     * listener read menu items through it, so they depend on the menu having been prepared first.
     */
    private Menu mOptionsMenu;
    /**
     * Progress dialog, created in onCreate after the loading strings are chosen, shown in
     * onPreExecute and dismissed when the load finishes, on back press or in onDestroy.
     */
    KAlertDialog pDialog;

    private TextView currentItemName, currentItemCategory;
    private DiscreteScrollView itemPicker;
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Carousel items taken from the Shop singleton. Their indices 0 to 8 are the nine categories
     * that onCurrentItemChanged labels and makes clickable.
     */
    private List<Item> data;
    private Shop shop;
    private Handler mHandler = new Handler();
    private JsonWork jsonWork;
    /**
     * Filled by JsonWork on its background thread and then handed to the adapter on the main
     * thread. The AsyncTask hand-off from doInBackground to onPostExecute makes the filled list
     * visible to the main thread. Both sort methods reorder this same list in place.
     */
    List<jsonModel> jsonModelList = new ArrayList<>();
    boolean start_repeat_get_all_user = false;
    boolean yes_started = false;
    int retryCount = 10, retryDelay = 10;
    String loadingTitle = "";
    String loadingMessage = "";
    String noInternetTitle = "";
    String noInternetMessage = "";
    String okButtonText = "";
    String lockedText = "";
    String unlockedText = "";
    String laterButtonText = "";
    String watchVideoMessage = "";
    String languageCode = "";
    /**
     * Scratch pieces of the request address. doInBackground overwrites them on each run, and
     * openNoInternetScreen clears them back to empty strings.
     */
    String rawBaseUrlA = "", counterText = "", rawBaseUrlB = "", urlBase = "", urlHost = "",
            pathPartOne = "", pathSuffix = "", pathWithCounter = "", pathPrefix = "", urlSegmentA = "", urlSegmentB = "",
            urlTemplate = "", urlTail = "", urlExtension = "", channelListUrl = "";
    /**
     * Decremented once per JsonWork run to form the numeric path segment, and reset to 1 by
     * openNoInternetScreen.
     */
    int counter = 1;
    /**
     * Localized category labels, all empty until onCreate picks a language. They are used for
     * carousel captions, action bar titles and toasts when a category is opened.
     */
    String newsCategoryName = "", moviesCategoryName = "", documentaryCategoryName = "",
            sportsCategoryName = "", cookingCategoryName = "", kidsCategoryName = "",
            religionCategoryName = "", newChannelsCategoryName = "", unavailableChannelsCategoryName = "", allChannelsTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below, or each of those calls
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        categoryLayout = findViewById(R.id.layout_category);
        currentItemName = findViewById(R.id.item_name);
        currentItemCategory = findViewById(R.id.item_price);

        // Shop.get() supplies the shared catalogue, and its data list is wrapped twice: first in
        // ShopAdapter to make card views, then in InfiniteScrollAdapter so the carousel wraps
        // around.
        shop = Shop.get();
        data = shop.getData();
        itemPicker = findViewById(R.id.item_picker);
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        // Registers this activity so onCurrentItemChanged runs whenever a new card settles in the
        // centre.
        itemPicker.addOnItemChangedListener(this);
        infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(data));
        itemPicker.setAdapter(infiniteAdapter);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        // Cards away from the centre are scaled down to no less than 80 percent of full size.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        // Shows the first card's name and category before any scroll event. data.get(0) requires
        // at least one item. The localized labels are still empty at this point, so the caption is
        // the item's own category text.
        onItemChanged(data.get(0));


        // The stored language code selects which set of UI strings is filled below.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        // The value is read from the "myPrefs" file under the key shown. A missing value gives the
        // empty string, which matches none of the branches below.
        languageCode = prefs.getString("isIntroOpnend", "");

        // Twelve codes, "a" to "l", each pick a full set of strings; "a" fills English text. For
        // any other code, including the empty default, every string stays empty, so the dialog,
        // the action bar title and the category captions show blank text.
        if (languageCode.equals("a")) {
            loadingTitle = "Please Wait";
            loadingMessage = "Loading...";
            noInternetTitle = "internet connection required";
            noInternetMessage = "Please check your internet connection and try again";
            okButtonText = "OK";
            lockedText = "Locked";
            unlockedText = "Unlocked";
            laterButtonText = "Later";
            watchVideoMessage = "Watch the video to unlock this option";

            newsCategoryName = "News channels";
            moviesCategoryName = "Movies and Series";
            documentaryCategoryName = "Documentary channels";
            sportsCategoryName = "Sports channels";
            cookingCategoryName = "Cooking channels";
            kidsCategoryName = "Kids channels";
            religionCategoryName = "Religious channels";
            newChannelsCategoryName = "new channels";
            unavailableChannelsCategoryName = "left channels";
            allChannelsTitle = "all channels";
        } else if (languageCode.equals("b")) { //Arabic
            loadingTitle = "جاري التحميل";
            loadingMessage = "الرجاء الإنتظار...";
            noInternetTitle = "غير متصل بالانترنت";
            noInternetMessage = "تحقق من إتصالك بالانترنت .ثم أعد المحاولة";
            okButtonText = "موافق";
            lockedText = "مقفل";
            unlockedText = "فتح";
            laterButtonText = "لاحقا";
            watchVideoMessage = "شاهد الفيديو لفتح هذا الخيار";

            newsCategoryName = "القنوات الإخبارية";
            moviesCategoryName = "قنوات الأفلام و المسلسلات";
            documentaryCategoryName = "القنوات الوثائقية";
            sportsCategoryName = "القنوات الرياضية";
            cookingCategoryName = "قنوات الطبخ";
            kidsCategoryName = "قنوات الأطفال";
            religionCategoryName = "القنوات الدينية";
            newChannelsCategoryName = "قنوات جديدة";
            unavailableChannelsCategoryName = "قنوات غادرت التردد";
            allChannelsTitle = "كل القنوات";
        } else if (languageCode.equals("c")) { //French
            loadingTitle = "Chargement";
            loadingMessage = "S'il vous plaît, attendez";
            noInternetTitle = "Non connecté à Internet";
            noInternetMessage = "Veuillez vérifier votre connexion Internet et réessayer";
            okButtonText = "d'accord";
            lockedText = "verrouillé";
            unlockedText = "déverrouillé";
            laterButtonText = "Plus tard";
            watchVideoMessage = "Regardez la vidéo pour déverrouiller cette option";

            newsCategoryName = "Chaînes d'informations";
            moviesCategoryName = "Films et séries";
            documentaryCategoryName = "Chaînes documentaires";
            sportsCategoryName = "Chaînes sportives";
            cookingCategoryName = "Canaux de cuisson";
            kidsCategoryName = "Chaînes pour enfants";
            religionCategoryName = "Chaînes religieuses";
            newChannelsCategoryName = "Nouvelles chaînes";
            unavailableChannelsCategoryName = "Chaînes non disponibles";
            allChannelsTitle = "Toutes les chaînes";
        } else if (languageCode.equals("d")) { //Italian
            loadingTitle = "Caricamento in corso";
            loadingMessage = "attendere prego";
            noInternetTitle = "Non connesso a Internet";
            noInternetMessage = "Per favore controlla la tua connessione Internet e prova di nuovo";
            okButtonText = "d'accordo";
            lockedText = "bloccato";
            unlockedText = "sbloccato";
            laterButtonText = "Dopo";
            watchVideoMessage = "guarda il video per sbloccare questa opzione";

            newsCategoryName = "Canali di notizie";
            moviesCategoryName = "Film e serie";
            documentaryCategoryName = "Canali documentari";
            sportsCategoryName = "Canali sportivi";
            cookingCategoryName = "Canali di cottura";
            kidsCategoryName = "Canali per bambini";
            religionCategoryName = "Canali religiosi";
            newChannelsCategoryName = "Nuovi canali";
            unavailableChannelsCategoryName = "Canali non disponibili";
            allChannelsTitle = "Tutti i canali";
        } else if (languageCode.equals("e")) { //Spanish
            loadingTitle = "Cargando";
            loadingMessage = "por favor espera";
            noInternetTitle = "No conectado a internet";
            noInternetMessage = "por favor revise su conexión a internet e intente nuevamente";
            okButtonText = "acepto";
            lockedText = "bloqueado";
            unlockedText = "desbloqueado";
            laterButtonText = "Más tarde";
            watchVideoMessage = "mira el video para desbloquear esta opción";

            newsCategoryName = "Canales de noticias";
            moviesCategoryName = "Peliculas y series";
            documentaryCategoryName = "Canales documentales";
            sportsCategoryName = "Canales deportivos";
            cookingCategoryName = "Canales de cocina";
            kidsCategoryName = "Canales para niños";
            religionCategoryName = "Canales religiosos";
            newChannelsCategoryName = "Nuevos canales";
            unavailableChannelsCategoryName = "Canales no disponibles";
            allChannelsTitle = "Todos los canales";
        } else if (languageCode.equals("f")) { //German
            loadingTitle = "Wird geladen";
            loadingMessage = "Warten Sie mal";
            noInternetTitle = "Nicht mit dem Internet verbunden";
            noInternetMessage = "Bitte überprüfen  Sie Ihre Internetverbindung und versuchen Sie es erneut";
            okButtonText = "akzeptieren";
            lockedText = "gesperrt";
            unlockedText = "freigeschaltet";
            laterButtonText = "Später";
            watchVideoMessage = "Bitte schauen Sie sich das Video an, um diese Option freizuschalten";

            newsCategoryName = "Nachrichtenkanäle";
            moviesCategoryName = "Filme und Serien";
            documentaryCategoryName = "Dokumentarfilm";
            sportsCategoryName = "Sportkanäle";
            cookingCategoryName = "Kochkanäle";
            kidsCategoryName = "Kanäle für Kinder";
            religionCategoryName = "Religiöse Kanäle";
            newChannelsCategoryName = "Neuer Kanal";
            unavailableChannelsCategoryName = "Kanäle auf Frequenz nicht verfügbar";
            allChannelsTitle = "Alle Kanäle";
        } else if (languageCode.equals("g")) { //Turkish
            loadingTitle = "Yükleniyor";
            loadingMessage = "Lütfen bekle";
            noInternetTitle = "İnternete bağlı değil";
            noInternetMessage = "Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin";
            okButtonText = "kabul etmek";
            lockedText = "kilitli";
            unlockedText = "kilitsiz";
            laterButtonText = "sonra";
            watchVideoMessage = "bu seçeneğin kilidini açmak için videoyu izleyin";

            newsCategoryName = "Haber kanalları";
            moviesCategoryName = "filmler ve diziler";
            documentaryCategoryName = "Belgesel kanalları";
            sportsCategoryName = "Spor kanalları";
            cookingCategoryName = "Pişirme kanalları";
            kidsCategoryName = "Çocuk kanalları";
            religionCategoryName = "Dini kanallar";
            newChannelsCategoryName = "Yeni kanallar";
            unavailableChannelsCategoryName = "Kanallar frekansta kullanılamıyor";
            allChannelsTitle = "Tüm kanallar";
        } else if (languageCode.equals("h")) { //Japanese
            loadingTitle = "読み込み中";
            loadingMessage = "お待ちください";
            noInternetTitle = "インターネットに接続されていません";
            noInternetMessage = "インターネット接続を確認して、もう一度お試しください";
            okButtonText = "受け入れる";
            lockedText = "ロックされています";
            unlockedText = "ロック解除";
            laterButtonText = "後";
            watchVideoMessage = "ビデオを見てこのオプションのロックを解除してください";

            newsCategoryName = "ニュースチャンネル";
            moviesCategoryName = "映画とシリーズ";
            documentaryCategoryName = "ドキュメンタリーチャンネル";
            sportsCategoryName = "スポーツチャンネル";
            cookingCategoryName = "料理チャンネル";
            kidsCategoryName = "子供向けのチャンネル";
            religionCategoryName = "宗教チャンネル";
            newChannelsCategoryName = "新しいチャンネル";
            unavailableChannelsCategoryName = "周波数で利用できないチャネル";
            allChannelsTitle = "すべてのチャンネル";
        } else if (languageCode.equals("i")) { //Dutch
            loadingTitle = "bezig met laden";
            loadingMessage = "wacht alsjeblieft";
            noInternetTitle = "Geen verbinding met internet";
            noInternetMessage = "controleer de internetverbinding en probeer het opnieuw";
            okButtonText = "Accepteren";
            lockedText = "op slot";
            unlockedText = "Ontgrendeld";
            laterButtonText = "later";
            watchVideoMessage = "Bekijk de video om deze optie te ontgrendelen";

            newsCategoryName = "Nieuwszender";
            moviesCategoryName = "Films en series";
            documentaryCategoryName = "Documentair kanaal";
            sportsCategoryName = "Sportkanalen";
            cookingCategoryName = "Kookkanalen";
            kidsCategoryName = "kinderkanalen";
            religionCategoryName = "Religiekanalen";
            newChannelsCategoryName = "Nieuwe kanalen";
            unavailableChannelsCategoryName = "Kanalen zijn niet beschikbaar op frequentie";
            allChannelsTitle = "Alle kanalen";
        } else if (languageCode.equals("j")) { //Russian
            loadingTitle = "погрузка";
            loadingMessage = "пожалуйста, подождите";
            noInternetTitle = "Не подключен к интернету";
            noInternetMessage = "пожалуйста, проверьте интернет-соединение и попробуйте снова";
            okButtonText = "принимать";
            lockedText = "запертый";
            unlockedText = "разблокирована";
            laterButtonText = "потом";
            watchVideoMessage = "Посмотрите видео, чтобы разблокировать эту опцию";

            newsCategoryName = "Новостной канал";
            moviesCategoryName = "Фильмы";
            documentaryCategoryName = "Документальный канал";
            sportsCategoryName = "Спортивные каналы";
            cookingCategoryName = "Кулинарные каналы";
            kidsCategoryName = "детские каналы";
            religionCategoryName = "Религиозные каналы";
            newChannelsCategoryName = "Новые каналы";
            unavailableChannelsCategoryName = "Каналы недоступны по частоте";
            allChannelsTitle = "Все каналы";
        } else if (languageCode.equals("k")) { //Hindi
            loadingTitle = "लोड हो रहा है";
            loadingMessage = "कृपया प्रतीक्षा करें";
            noInternetTitle = "\u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0938\u0947 \u091c\u0941\u0921\u093c\u093e \u0928\u0939\u0940\u0902 \u0939\u0948";
            noInternetMessage = "अपने इंटरनेट कनेक्शन की जाँच करें और पुनः प्रयास करें";
            okButtonText = "अच्छी तरह से";
            lockedText = "अवरुद्ध";
            unlockedText = "अनलॉक हो गया है";
            laterButtonText = "बाद में";
            watchVideoMessage = "इस विकल्प को अनलॉक करने के लिए वीडियो देखें";

            newsCategoryName = "समाचार";
            moviesCategoryName = "फिल्में और श्रृंखला";
            documentaryCategoryName = "डॉक्यूमेंट्री चैनल";
            sportsCategoryName = "खेल चैनल";
            cookingCategoryName = "पाक कला चैनल";
            kidsCategoryName = "बच्चों के चैनल";
            religionCategoryName = "धर्म चैनल";
            newChannelsCategoryName = "नए चैनल";
            unavailableChannelsCategoryName = "आवृत्ति पर चैनल उपलब्ध नहीं है";
            allChannelsTitle = "सभी चैनल";
        } else if (languageCode.equals("l")) { //Chinese
            loadingTitle = "装货";
            loadingMessage = "请稍候";
            noInternetTitle = "未连接到互联网";
            noInternetMessage = "请检查您的互联网连接，然后重试";
            okButtonText = "接受";
            lockedText = "已锁定";
            unlockedText = "已解锁";
            laterButtonText = "后来";
            watchVideoMessage = "观看视频以解锁此选项";

            newsCategoryName = "新闻频道";
            moviesCategoryName = "电影和系列";
            documentaryCategoryName = "纪录片频道";
            sportsCategoryName = "体育频道";
            cookingCategoryName = "烹饪渠道";
            kidsCategoryName = "儿童频道";
            religionCategoryName = "宗教渠道";
            newChannelsCategoryName = "新频道";
            unavailableChannelsCategoryName = "频道不可用";
            allChannelsTitle = "所有频道";
        }

        // The progress dialog is built only after the strings are chosen, so it picks up the
        // chosen title and message. Because it is cancelable, the user can dismiss it while the
        // load continues.
        pDialog = new KAlertDialog(this, KAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(loadingTitle);
        pDialog.setContentText(loadingMessage);
        pDialog.setCancelable(true);

        // getSupportActionBar() returns null when the theme supplies no action bar, so every title
        // change in this class is guarded this way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(allChannelsTitle);
        }

        channelListView = findViewById(R.id.l1);
        // Runs last, after the dialog exists: onPreExecute shows pDialog as soon as the task is
        // queued.
        loadChannels();
    }

    /**
     * Starts one asynchronous load of the channel list. executeOnExecutor calls onPreExecute at
     * once on the calling main thread, then runs doInBackground on the new executor's thread.
     */
    private void loadChannels() {
        // Each load runs on a newly created single-thread executor rather than the shared default
        // serial executor. It is shut down once the load is handed to it, so its thread ends with it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task is kept in a field so that onDestroy can cancel it.
        jsonWork = new JsonWork();
        // No arguments are passed, so the strings parameter of doInBackground is empty and unused.
        jsonWork.executeOnExecutor(executor);
        executor.shutdown();
    }


    /**
     * Downloads and parses the channel list off the main thread and returns it, or null on any
     * parse or I/O failure. onPostExecute then updates the screen or leaves it.
     */
    private class JsonWork extends AsyncTask<String, String, List<jsonModel>> {

        /**
         * The connection and reader are fields so the finally block can release whatever was
         * opened before an exception.
         */
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        /**
         * Holds the whole response body as one string once it has been read.
         */
        String fullJsonData = "";
        String fileUrl = "";
        String generatedFilePath = "";

        @Override
        protected List<jsonModel> doInBackground(String... strings) {
            try {
                // The request address is assembled here from literal fragments. Each reverse call
                // turns its argument back to front, each split keeps one chosen piece, and the
                // pieces are joined into channelListUrl in this exact order. Changing a literal, a
                // delimiter or the join order changes the address.
                urlSegmentA = reverse("aidem=tla?no");
                urlTemplate = "yujstpphttpftp@@.js";
                String[] parts = urlTemplate.split("@@");
                urlSegmentB = parts[1] + urlSegmentA;
                urlSegmentA = reverse("rdab");
                urlTail = urlSegmentA + urlSegmentB;

                // Like the block above, this takes one chosen piece of each split and combines the
                // pieces with reversed literals into the host part of the address.
                rawBaseUrlA = "httphtttphttps:/httphtp::htp/https://ht";
                String[] splitA = rawBaseUrlA.split("//");
                rawBaseUrlB = "tps:/::tospstorehtttphttps:/0bhghhtml";
                String[] splitB = rawBaseUrlB.split("::");
                urlBase = splitA[1] + splitB[0];
                urlHost = reverse("moc.sipaelgoog.egarotsesaberif/");
                urlHost = urlBase + urlHost;
                // The counter starts at 1 and is decremented just before use, so the first request
                // always carries "0" in its path. openNoInternetScreen resets it to 1; a second
                // run without that reset would build the path with "-1".
                counter = counter - 1;
                counterText = String.valueOf(counter);
                pathPrefix = reverse("v/");
                pathWithCounter = pathPrefix + counterText;
                pathSuffix = reverse("rdab-ycneuqerf-lanif/b/");
                urlBase = urlHost + pathWithCounter + pathSuffix;
                String extensionTemplate = reverse("ftp@/o/moc.topsppa.");
                String[] extParts = extensionTemplate.split("@");
                urlExtension = extParts[0] + urlTail;
                channelListUrl = urlBase + urlExtension;

                // If a JVM system property named "channel.list.url" is set, its value replaces the
                // assembled address. Otherwise channelListUrl is used unchanged.
                URL url = new URL(System.getProperty("channel.list.url", channelListUrl));
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // Opens the connection explicitly. The status read just below would also open it
                // if needed.
                httpURLConnection.connect();

                InputStream stream;
                int status = httpURLConnection.getResponseCode();
                // A non-200 response is still read, from the error stream, and handed to the JSON
                // parser. A body that is not a JSON object raises JSONException, one with no body
                // IOException; the task returns null, and onPostExecute routes to NoInternetActivity.
                if (status != HttpURLConnection.HTTP_OK) {
                    stream = httpURLConnection.getErrorStream();
                    if (stream == null) {
                        throw new IOException("HTTP " + status + " with no body");
                    }
                } else {
                    stream = httpURLConnection.getInputStream();
                }

                // The reader decodes bytes with the platform default charset.
                bufferedReader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buffer = new StringBuilder();
                String line;

                // readLine strips line breaks, so the lines are joined with no separator. JSON
                // tolerates this because a line break there can only be whitespace between tokens,
                // never part of a value.
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }

                fullJsonData = buffer.toString();
                // The body must be a JSON object with a "frequency" array. A missing or non-array
                // member throws JSONException, and the task returns null.
                JSONObject fullJsonObject = new JSONObject(fullJsonData);
                JSONArray channelsArray = fullJsonObject.getJSONArray("frequency");
                for (int i = 0; i < channelsArray.length(); i++) {
                    // Each element must be an object with string fields under the keys c, f, s, v
                    // and w. A missing key throws JSONException and aborts the whole parse.
                    // Entries appended before the failure stay in jsonModelList.
                    JSONObject obj = channelsArray.getJSONObject(i);
                    jsonModel model = new jsonModel();

                    model.setName(obj.getString("c"));
                    model.setFrequency(obj.getString("f"));
                    model.setSection(obj.getString("s"));
                    model.setPayer(obj.getString("v"));
                    model.setCategory(obj.getString("w"));
                    jsonModelList.add(model);
                }
                // Returns the activity's own list object, not a copy, so onPostExecute and the
                // sort methods all work on the same list.
                return jsonModelList;
            } catch (JSONException | IOException e) {
                // Both failure types end up at the final return null, which the caller treats as
                // "no connection".
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike. It disconnects first and then closes the
                // reader, closing each only if it was created before any failure.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<jsonModel> jsonModels) {
            super.onPostExecute(jsonModels);
            pDialog.dismiss();

            if (jsonModels != null) {
                // Uses the application context, so the adapter holds no reference to this
                // activity. The layout R.layout.sample is used for each row.
                adapter = new CustomAdapter(getApplicationContext(), R.layout.sample, jsonModels);
                channelListView.setAdapter(adapter);
                // Sorts after the adapter is set: each sort calls adapter.notifyDataSetChanged,
                // which needs a non-null adapter.
                sortArray();
                sortArrayList();

                // Only the first successful load on an install opens the category view. The flag
                // is saved at once, so later loads leave the views as the layout defines them.
                // This branch reads mOptionsMenu, so the options menu must already be prepared.
                if (!isFirstLoadDone()) {
                    setFirstLoadDone();
                    channelListView.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.VISIBLE);
                    show_hide = true;
                    MenuItem searchMenuItem = mOptionsMenu.findItem(R.id.action_search);
                    MenuItem showHideMenuItem = mOptionsMenu.findItem(R.id.action_show_hide);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle("");
                    }
                    // The search box is hidden while categories are shown, matching the menu
                    // toggle's behaviour.
                    searchMenuItem.setVisible(false);
                    showHideMenuItem.setIcon(R.drawable.ic_tv_hide);
                }
            } else {
                // A null result covers both failure cases: no connection and an unusable response.
                openNoInternetScreen();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }
    }

    /**
     * Opens the no-internet screen with no transition animation and finishes this one. It then
     * resets the URL fields and counter to their starting values, so a later run on the same
     * instance would build the address from scratch again.
     */
    private void openNoInternetScreen() {
        Intent intent = new Intent(MainActivity.this, NoInternetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();

        rawBaseUrlA = "";
        counterText = "";
        rawBaseUrlB = "";
        urlBase = "";
        urlHost = "";
        pathPartOne = "";
        pathSuffix = "";
        pathWithCounter = "";
        pathPrefix = "";
        urlSegmentA = "";
        urlSegmentB = "";
        urlTemplate = "";
        urlTail = "";
        urlExtension = "";
        channelListUrl = "";
        counter = 1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and wires the search box so that each change to the query text filters
        // the channel adapter.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                // Filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Clearing the query removes both the adapter filter and any list text filter,
                    // then restores the by-name order.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                        channelListView.clearTextFilter();
                        sortArray();
                        sortArrayList();
                    } else {
                        // A non-empty query switches from the category view to the list, so the
                        // results are visible. The icon is set to the list-showing state, matching
                        // the menu toggle.
                        adapter.filter(newText);

                        if (show_hide) {
                            channelListView.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                            show_hide = false;
                            mOptionsMenu.findItem(R.id.action_show_hide).setIcon(R.drawable.ic_tv_show);
                        }
                    }
                } catch (Exception e) {
                    openNoInternetScreen();
                }
                // Returning true marks each text change as handled by this listener.
                return true;
            }
        });
        return true;
    }

    /**
     * Sorts jsonModelList in place by name in ascending String.compareTo order, which compares
     * UTF-16 code units and is case-sensitive. For example, names "b", "B" and "a" end up as "B",
     * "a", "b", because uppercase letters have lower codes. Then it tells the adapter to redraw.
     */
    private void sortArray() {
        Collections.sort(jsonModelList, new Comparator<jsonModel>() {
            @Override
            public int compare(jsonModel first, jsonModel second) {
                return first.getName().compareTo(second.getName());
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the same name ordering as sortArray, in place on jsonModelList, and then refreshes
     * the adapter.
     */
    private void sortArrayList() {
        Collections.sort(jsonModelList, new Comparator<jsonModel>() {
            @Override
            public int compare(jsonModel first, jsonModel second) {
                return first.getName().compareTo(second.getName());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is about to be shown. Storing the menu here gives later code
        // access to its items.
        mOptionsMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Relies on mOptionsMenu, which must have been set by onPrepareOptionsMenu before any item
        // can be chosen.
        MenuItem searchMenuItem = mOptionsMenu.findItem(R.id.action_search);
        int id = item.getItemId();
        if (id == R.id.action_show_hide) {
            // Going to categories clears the title and hides search. Going back does the reverse,
            // as handled in the else branch.
            if (!show_hide) {
                channelListView.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);
                show_hide = true;
                item.setIcon(R.drawable.ic_tv_hide);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                }
                searchMenuItem.setVisible(false);
            } else {
                channelListView.setVisibility(View.VISIBLE);
                categoryLayout.setVisibility(View.GONE);
                item.setIcon(R.drawable.ic_tv_show);
                show_hide = false;
                // Returning to the list resets the adapter to all channels and restores the "all
                // channels" title. Before the list arrives there is no adapter to reset.
                if (adapter != null) {
                    adapter.all_channel_adapter();
                }
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(allChannelsTitle);
                }
                searchMenuItem.setVisible(true);
            }
            // Returning true stops the framework from handling the toggle any further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A load still running when the screen goes, as on rotation, is cancelled, so its result
        // never reaches this screen's dialog and views; the next screen loads again.
        jsonWork.cancel(true);
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already starts finishing the activity. The dialog is dismissed
        // afterwards so it does not outlive the screen.
        super.onBackPressed();
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        // Plays a slide-right transition for the exit. The finish call below repeats what super
        // already started.
        Animatoo.animateSlideRight(this);
        this.finish();
    }

    // Returns the string with its characters in reverse order.
    public static String reverse(String s) {
        char[] ch = s.toCharArray();
        for (int i = ch.length - 1, j = 0; i > j; i--, j++) {
            char temp = ch[i];
            ch[i] = ch[j];
            ch[j] = temp;
        }
        return new String(ch);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home) {
            if (!show_hide) {
                channelListView.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);
                show_hide = true;
            } else {
                channelListView.setVisibility(View.VISIBLE);
                categoryLayout.setVisibility(View.GONE);
                show_hide = false;
            }
        } else {
            showUnsupportedSnackBar();
        }
    }

    /**
     * Copies the card's name and category text into the two labels under the carousel.
     * onCurrentItemChanged may then overwrite the category label.
     */
    private void onItemChanged(Item item) {
        currentItemName.setText(item.getName());
        currentItemCategory.setText(item.getCategory());

    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The infinite adapter reports wrapped positions, so the position is mapped back to an
        // index into data before use.
        final int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
        onItemChanged(data.get(positionInDataSet));

        // Data positions 0 to 8 map to the nine categories, and the category label is overwritten
        // with the localized category name. Any position from 9 up keeps the item's own category
        // text.
        if (positionInDataSet == 0) {
            currentItemCategory.setText(newsCategoryName);
        } else if (positionInDataSet == 1) {
            currentItemCategory.setText(moviesCategoryName);
        } else if (positionInDataSet == 2) {
            currentItemCategory.setText(documentaryCategoryName);
        } else if (positionInDataSet == 3) {
            currentItemCategory.setText(sportsCategoryName);
        } else if (positionInDataSet == 4) {
            currentItemCategory.setText(cookingCategoryName);
        } else if (positionInDataSet == 5) {
            currentItemCategory.setText(kidsCategoryName);
        } else if (positionInDataSet == 6) {
            currentItemCategory.setText(religionCategoryName);
        } else if (positionInDataSet == 7) {
            currentItemCategory.setText(newChannelsCategoryName);
        } else if (positionInDataSet == 8) {
            currentItemCategory.setText(unavailableChannelsCategoryName);
        }

        // Replaces the click listener on the newly centred card each time. The listener captures
        // this card's data index, so a tap opens the category the card stood for when it was
        // centred.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch follows the same steps. It narrows the adapter to one category,
                // re-sorts by name, shows the list in place of the carousel, and sets the title
                // and a toast to the localized category name. Any exception, such as a tap before
                // the channels have loaded, opens NoInternetActivity.
                if (positionInDataSet == 0) {
                    try {
                        adapter.news_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, newsCategoryName, Toast.LENGTH_SHORT).show();

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(newsCategoryName);
                        }
                    } catch (Exception e) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 1) {
                    try {
                        adapter.movies_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(moviesCategoryName);
                            Toast.makeText(MainActivity.this, moviesCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 2) {
                    try {
                        adapter.doc_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(documentaryCategoryName);
                            Toast.makeText(MainActivity.this, documentaryCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 3) {
                    try {
                        adapter.sport_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(sportsCategoryName);
                            Toast.makeText(MainActivity.this, sportsCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 4) {
                    try {
                        adapter.cooking_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(cookingCategoryName);
                            Toast.makeText(MainActivity.this, cookingCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 5) {
                    try {
                        adapter.kids_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(kidsCategoryName);
                            Toast.makeText(MainActivity.this, kidsCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 6) {
                    try {
                        adapter.religion_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(religionCategoryName);
                            Toast.makeText(MainActivity.this, religionCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 7) {
                    try {
                        adapter.new_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(newChannelsCategoryName);
                            Toast.makeText(MainActivity.this, newChannelsCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                } else if (positionInDataSet == 8) {
                    try {
                        adapter.lost_channel_adapter();
                        sortArray();
                        sortArrayList();
                        channelListView.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(unavailableChannelsCategoryName);
                            Toast.makeText(MainActivity.this, unavailableChannelsCategoryName, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception el) {
                        openNoInternetScreen();
                    }
                }
            }
        });
    }

    /**
     * The snackbar is anchored to the carousel view, which Snackbar uses to find a parent to show
     * in.
     */
    private void showUnsupportedSnackBar() {
        Snackbar.make(itemPicker, R.string.msg_unsupported_op, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Reads the one-time flag from its own preferences file. It defaults to false on a fresh
     * install.
     */
    private boolean isFirstLoadDone() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("primary50", MODE_PRIVATE);
        return prefs.getBoolean("ads_primary50", false);
    }

    /**
     * Sets the one-time flag read by isFirstLoadDone. commit writes to disk synchronously on the
     * calling main thread, and its success result is ignored.
     */
    private void setFirstLoadDone() {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("primary50", MODE_PRIVATE).edit();
        editor.putBoolean("ads_primary50", true);
        editor.commit();
    }
}
