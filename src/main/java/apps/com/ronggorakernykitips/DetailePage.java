/*
 * Shows the images from the app's "images" asset folder in a swipeable ViewPager, opening at the
 * index passed in the launching intent, with a banner ad and interstitials that appear after set
 * numbers of page changes. onCreate decodes the assets once into drawableList. The page listener
 * keeps postion equal to the shown index, so share, wall and download act on the visible image.
 * go_to opens a dialog that jumps to a typed page number. ad_view reloads the interstitial after
 * each show so the next threshold has a new ad object.
 */
package apps.com.ronggorakernykitips;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DetailePage extends AppCompatActivity {
    Drawable drawable;
    Bitmap bm;
    AdView mAdView;
    AdRequest adRequest1;
    InterstitialAd mInterstitialAd;
    ViewPager viewPager;
    DetailePageCustomAdapter detailePageCustomAdapter;
    /**
     * Reused for each asset opened in onCreate and closed after every decode.
     */
    InputStream inputstream = null;
    /**
     * Stays empty if listing the assets fails, which leaves drawableList empty and the pager with
     * no pages.
     */
    String[] images = new String[0];
    List<DrawableList> drawableList = new ArrayList<>();
    /**
     * Index of the image in the pager, read by share, wall and download; set from the intent, then
     * on each page selection.
     */
    int postion = 1;
    /**
     * counter counts page selections, and checkCount is the count at which the next interstitial
     * is shown.
     */
    int counter = 1;
    int checkCount = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detaile_page_view_pager);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
         AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Falls back to 1 when the intent carries no "position" extra.
        postion = getIntent().getIntExtra("position", 1);
        try {
            images = getAssets().list("images");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Skips the first two and last two asset names, so drawableList index i - 2 holds
        // images[i]; with 10 names, i runs from 2 to 7 and six pages exist, and with four or fewer
        // names there are none.
        for (int i = 2; i < images.length-2; i++) {

            try {
                inputstream = getAssets().open("images/" + images[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            drawable = Drawable.createFromStream(inputstream, null);
            try {
                if (inputstream != null) inputstream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            DrawableList listitem = new DrawableList();
            listitem.setDrawable(drawable);
            drawableList.add(listitem);

        }
        viewPager = findViewById(R.id.detaile_page_view_page);
        detailePageCustomAdapter = new DetailePageCustomAdapter(this, drawableList);
        viewPager.setAdapter(detailePageCustomAdapter);
        // The adapter must be set before this call, since ViewPager ignores setCurrentItem while
        // it has no pages.
        viewPager.setCurrentItem(postion);


        // Final copy so the anonymous listener can read it; it counts every asset name, including
        // the four skipped ones.
        final int images_length=images.length;
        int logic = images_length / 3;
        Log.e("logic", logic + "");
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // keep share, wallpaper and download on the page being shown
                postion = position;
                // Worked case with 12 asset names: ads show on the 5th and 10th selections as
                // checkCount rises to 10, then 15; at the 15th it stays 15 because 15 is not below
                // 12, so counter moves past it and no further ad is shown.
                if (counter == checkCount)
                {
                    if(checkCount<images_length)
                        checkCount=checkCount+5;
                    mInterstitialAd.show();
                    // Replaces the interstitial just shown with a new one that starts loading for
                    // the next threshold.
                    ad_view();
                }
counter++;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void go_to(View v)
    {
    dialog();
    }
    public void arrow_r(View v)
    {
        int page=viewPager.getCurrentItem();
        // ViewPager clamps out-of-range indexes, so on the last page this stays put; arrow_l does
        // the same at index 0.
        viewPager.setCurrentItem(page+1);
    }

    public void arrow_l(View v)
    {
        int page=viewPager.getCurrentItem();
        viewPager.setCurrentItem(page-1);
    }


    /**
     * Inserts the bitmap into the MediaStore image collection. Each call adds a new gallery entry,
     * and the returned content URI is what other apps receive, or null when the insert fails.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "", "");
        return path == null ? null : Uri.parse(path);
    }

    public void share(View v) {    Drawable drawable= drawableList.get(postion).getDrawable();
        // The cast requires each list entry to be a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        Log.e("drwable", drawable + " bit map " + bitmap);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        Uri uri = getImageUri(getApplicationContext(), bitmap);
        if (uri == null) {
            Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
            return;
        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.setType("image/jpeg");
        // createChooser makes the system show the app picker every time instead of using a default
        // app.
        startActivity(Intent.createChooser(sendIntent, "Share Picture"));

    }


    public void wall(View v)
    {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        Drawable drawable= drawableList.get(postion).getDrawable();
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

        try {
            // setBitmap can throw IOException, and that exception's text goes straight into the
            // toast below.
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(getApplicationContext(), "Image has been set as wallpapar", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void download(View v)
    {
        // mkdir creates only this one folder under the external storage root; if it still does not
        // exist, opening the output file below fails with FileNotFoundException.
        File FolderName=new File(Environment.getExternalStorageDirectory()+"/learn eng in urdu");
        if(!FolderName.exists())
        {
            FolderName.mkdir();
        }
        Drawable drawable= drawableList.get(postion).getDrawable();
        Bitmap bmImg = ((BitmapDrawable)drawable).getBitmap();
        File sdCardDirectory = Environment.getExternalStorageDirectory();
         // The name uses the pager's current index, so page index 3 writes lessen3.png and
         // replaces any earlier file of that name.
         File image_file = new File(sdCardDirectory, "/learn eng in urdu/lessen"+viewPager.getCurrentItem()+".png");


        try (FileOutputStream outStream = new FileOutputStream(image_file)) {
            bmImg.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            Toast.makeText(getApplicationContext(), "Image is downloaded to learn eng in urdu folder in SD card", Toast.LENGTH_SHORT).show();
        }catch (FileNotFoundException e) {
            Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();

            e.printStackTrace();

        }catch (IOException e) {
            Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable prompt, so only OK or Cancel closes it; the OK handler reads the
     * EditText found in the inflated prompt layout.
     */
    public void dialog()
    {
        View promptsView = LayoutInflater.from(this).inflate(
                R.layout.prompt, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptsView);

        final EditText userInput = promptsView
                .findViewById(R.id.editTextDialogUserInput);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // The user types a 1-based page number, and the pager index is
                                // page - 1. Empty or non-numeric input gets the "No page Exist"
                                // toast. Values of 0 or below pass the check, and ViewPager clamps
                                // them to the first page.
                                try {
                                    // Example: "26" passes and selects index 25, "27" shows the
                                    // total-pages toast, and "abc" throws NumberFormatException
                                    // into the catch below.
                                    if (Integer.parseInt(userInput.getText().toString()) <=26) {
                                        int page = Integer.parseInt(userInput.getText().toString());
                                        viewPager.setCurrentItem(page - 1);
                                    }
                                    else
                                    {
                                        Toast.makeText(DetailePage.this, "No page Exist" + "\n" +"Total Pages are 103", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (NumberFormatException e) {
                                    Toast.makeText(DetailePage.this, "No page Exist", Toast.LENGTH_SHORT).show();
                                }
                                        }
                                }
                        )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });


        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Replaces mInterstitialAd with a new instance and starts loading it; the ad object that was
     * just shown is dropped.
     */
    private void ad_view() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

    }

    /**
     * Builds and loads a new interstitial, then calls show right away; its listener only builds a
     * new AdRequest when the ad closes and does not load it.
     */
    public void get_InterstitialAd() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adRequest1 = new AdRequest.Builder().build();
            }
        });
        mInterstitialAd.loadAd(adRequest1);
        mInterstitialAd.show();
    }

}
