/*
 * Runs a screen where four steps must each be marked done, behind interstitial ads, before an
 * add-on asset is copied out and handed to another app to open. Completion of each step is stored
 * as a boolean flag in the "gamecomplement" preferences, and the install button checks all four
 * flags. The shared dialog, progressBar and downloadButton fields always point at the most
 * recently built dialog, and markStepDone relies on them still belonging to the dialog that
 * showStepDialog opened. A rating dialog is built and shown at the end of every onCreate run.
 */
package com.garsario.mod;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class FragmentLayoutAct extends AppCompatActivity {

    /**
     * Reassigned by the rating dialog, the install wait dialog and each step dialog, so it holds
     * whichever of them was created last.
     */
    private Dialog dialog;
    /**
     * Set by showStepDialog from the step dialog's layout and read later by markStepDone.
     */
    private ProgressBar progressBar;
    private Button downloadButton;
    /**
     * Holds the keys gamecomplement1 to gamecomplement4; each key is written true only by
     * markStepDone, and a missing key reads as false.
     */
    private SharedPreferences progressPrefs;
    /**
     * markStepDone relabels these to "Done" when the matching step is stored.
     */
    private Button step1Button, step2Button, step3Button, step4Button;

    /**
     * Creates or truncates outFile and copies the whole input with one channel transfer. Both
     * streams are closed, also when an exception is thrown.
     */
    public void copyFile(File inFile, File outFile) throws IOException {
        // Resources open in order, so outFile is created or truncated before inFile is opened; a
        // missing inFile throws but still leaves an empty outFile behind.
        try (FileOutputStream out = new FileOutputStream(outFile);
             FileInputStream in = new FileInputStream(inFile)) {
            FileChannel outChannel = out.getChannel();
            FileChannel inChannel = in.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout_act);
        // MODE_PRIVATE keeps the step flags readable only by this app, and they survive restarts
        // of the activity.
        progressPrefs = getSharedPreferences("gamecomplement", MODE_PRIVATE);

        step1Button = findViewById(R.id.jfd7f3);
        step2Button = findViewById(R.id.lgjg844);
        step3Button = findViewById(R.id.lgjhghfg856);
        step4Button = findViewById(R.id.dkfjdfg83);

        // On a connection, loads an interstitial; either a completed show or a failed load moves
        // on to FragmentLayoutInf and finishes this activity. A failed show only toasts, so the
        // user stays here.
        findViewById(R.id.kdfjhdsjfskdgdsfg).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null with no active network, so the null check must
            // come first; connecting also counts as online.
            if (net != null && net.isConnectedOrConnecting()) {
                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        UnityAds.show(FragmentLayoutAct.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                Toast.makeText(FragmentLayoutAct.this, "No internet", Toast.LENGTH_LONG).show();
                            }
                            @Override public void onUnityAdsShowStart(String placementId) { }
                            @Override public void onUnityAdsShowClick(String placementId) { }
                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                Intent intent = new Intent(FragmentLayoutAct.this, FragmentLayoutInf.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        Intent intent = new Intent(FragmentLayoutAct.this, FragmentLayoutInf.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // Same ad gate as the listener above, but it leads to FragmentLayoutDow.
        findViewById(R.id.gdfdfdfskss).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        UnityAds.show(FragmentLayoutAct.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                Toast.makeText(FragmentLayoutAct.this, "No internet", Toast.LENGTH_LONG).show();
                            }
                            @Override public void onUnityAdsShowStart(String placementId) { }
                            @Override public void onUnityAdsShowClick(String placementId) { }
                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                Intent intent = new Intent(FragmentLayoutAct.this, FragmentLayoutDow.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        Intent intent = new Intent(FragmentLayoutAct.this, FragmentLayoutDow.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // Only reports the current page; it does not navigate.
        findViewById(R.id.ksjdggddkdd234).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                Toast.makeText(this, "Current on this page", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // showStepDialog is reached from here only when gamecomplement1 is already true; otherwise
        // the user gets a toast and no dialog.
        findViewById(R.id.jfd7f3).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                if (progressPrefs.getBoolean("gamecomplement1", false)) {
                    showStepDialog(1);
                } else {
                    Toast.makeText(this, "Step 1 download required", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // Same gate as step 1, using flag gamecomplement2 and step 2.
        findViewById(R.id.lgjg844).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                if (progressPrefs.getBoolean("gamecomplement2", false)) {
                    showStepDialog(2);
                } else {
                    Toast.makeText(this, "Step 2 download required", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // No connectivity check and no catch here; the intent goes straight to startActivity.
        findViewById(R.id.sj8j3dh73d4).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        });

        // Same gate as step 1, using flag gamecomplement3 and step 3.
        findViewById(R.id.lgjhghfg856).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                if (progressPrefs.getBoolean("gamecomplement3", false)) {
                    showStepDialog(3);
                } else {
                    Toast.makeText(this, "Step 3 download required", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // Same gate as step 1, using flag gamecomplement4 and step 4.
        findViewById(R.id.dkfjdfg83).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                if (progressPrefs.getBoolean("gamecomplement4", false)) {
                    showStepDialog(4);
                } else {
                    Toast.makeText(this, "Step 4 download required", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.btnInstall).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnectedOrConnecting()) {
                // All four flags must be true; if any one is missing, the user gets the single
                // "Steps download required" toast.
                if (progressPrefs.getBoolean("gamecomplement1", false) && progressPrefs.getBoolean("gamecomplement2", false) && progressPrefs.getBoolean("gamecomplement3", false) && progressPrefs.getBoolean("gamecomplement4", false)) {
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.alert_active);
                    // A Handler made without a Looper binds to the thread running this click, the
                    // main thread, so the runnable and all of its file work run on the UI thread
                    // 2500 ms after the wait dialog opens.
                    new Handler().postDelayed(() -> {
                        dialog.dismiss();
                        // The leading slash has no effect, because File joins the child onto the
                        // cache directory and gives getCacheDir()/game_complement.
                        File cache = new File(getCacheDir(), "/game_complement");
                        // Empties the folder first, or creates it, so modFile below is normally
                        // absent and the asset is copied out again on every install.
                        clearDirectory(cache);
                        // Queued as a separate message, so it runs after the current runnable
                        // returns and the dismiss has been handled.
                        new Handler().post(() -> {
                            File modFile = new File(cache, "game_complement.mcaddon");
                            if (!modFile.exists()) {
                                File extractedAddOn = new File(getFilesDir(), "game_complement.mcaddon");
                                AssetManager assetManager = getAssets();
                                try {
                                    // The asset name is taken from the File object, so the asset
                                    // must be named exactly game_complement.mcaddon at the root of
                                    // assets.
                                    InputStream in = assetManager.open(extractedAddOn.getName());
                                    // MODE_PRIVATE truncates a copy that an earlier install left
                                    // in the files directory, which clearDirectory keeps when the
                                    // cache folder was missing.
                                    OutputStream out = openFileOutput(extractedAddOn.getName(), MODE_PRIVATE);
                                    copyStream(in, out);
                                    in.close();
                                    out.flush();
                                    out.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Stops the install quietly: nothing is copied to the cache
                                    // and no message is shown.
                                    return;
                                }
                                // Points modFile at the cache copy that the intent will share; the
                                // same name is used as in the files directory.
                                modFile = new File(cache, extractedAddOn.getName());
                                try {
                                    copyFile(extractedAddOn, modFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // If extraction failed, nothing is shared. If the copy failed, the
                            // file is missing here and the install click ends with no message.
                            if (modFile.exists()) {
                                // FileProvider turns the cache file into a content URI under the
                                // authority packageName + ".provider", and
                                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it
                                // without storage permission.
                                Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", modFile), "application/mcaddon").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    // Checks that at least one activity handles this MIME type
                                    // before starting it; if the list is empty, the user gets the
                                    // toast.
                                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(this, "Minecraft Pocket Edition was not found installed", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(this, "Minecraft Pocket Edition was not found installed", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }, 2500);
                    // The window exists only once the dialog is shown, so the background and size
                    // are set after show().
                    dialog.show();
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Gives 88 percent of screen width, truncated by the int cast: a 1080 px wide
                    // screen gives 950.4, stored as 950.
                    int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.88);
                    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    Toast.makeText(this, "Steps download required", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });

        // The rating dialog is built each time onCreate runs, so it appears again whenever the
        // activity is recreated.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_rate);
        // dsfij2389f is visible and thisscreenfirst hidden for the first 2500 ms; the delayed
        // runnable then swaps them and wires up the two options.
        dialog.findViewById(R.id.dsfij2389f).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.thisscreenfirst).setVisibility(View.INVISIBLE);
        // The final local keeps the delayed lambda tied to this rating dialog even if the dialog
        // field is reassigned before it runs.
        final Dialog rateDialog = dialog;

        new Handler().postDelayed(() -> {
            rateDialog.findViewById(R.id.dsfij2389f).setVisibility(View.INVISIBLE);
            rateDialog.findViewById(R.id.thisscreenfirst).setVisibility(View.VISIBLE);
            rateDialog.findViewById(R.id.textviewoptiononee).setOnClickListener(v -> rateDialog.dismiss());
            rateDialog.findViewById(R.id.textviewoptiontwoo).setOnClickListener(v -> {
                rateDialog.dismiss();
                // The market: scheme targets an installed store app; if none is installed,
                // startActivity throws ActivityNotFoundException and the http store URL is opened
                // instead.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            });
        }, 2500);

        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.88);
        // WindowManager.LayoutParams.WRAP_CONTENT is the same constant as
        // ViewGroup.LayoutParams.WRAP_CONTENT used elsewhere.
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * When dir exists, deletes its direct entries and the extracted copy in the files directory;
     * when it does not exist, only creates it, leaving any files-directory copy in place.
     */
    private void clearDirectory(final File dir) {
        if (dir.exists()) {
            // list() returns null if dir is not a readable directory; requireNonNull then throws
            // NullPointerException out of the install runnable.
            if (Objects.requireNonNull(dir.list()).length > 0) {
                String[] files = dir.list();
                for (int i = 0; i < files.length; i++) {
                    // File.delete returns false without throwing when it cannot remove an entry,
                    // such as a non-empty subdirectory, so such entries stay.
                    new File(dir, files[i]).delete();
                }
            }
            File extractedAddOn = new File(getFilesDir(), "game_complement.mcaddon");
            if (extractedAddOn.exists()) {
                extractedAddOn.delete();
            }
        } else {
            dir.mkdirs();
        }
    }

    /**
     * Loads and shows an interstitial, then opens the dialog for the given step on a completed
     * show or a failed load; a failed show only toasts. It uses the same connectivity check as the
     * click handlers.
     */
    private void showAdThenStep(int step) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show(FragmentLayoutAct.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            Toast.makeText(FragmentLayoutAct.this, "No internet", Toast.LENGTH_LONG).show();
                        }
                        @Override public void onUnityAdsShowStart(String placementId) { }
                        @Override public void onUnityAdsShowClick(String placementId) { }
                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showStepDialog(step);
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    showStepDialog(step);
                }
            });
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new alert_dow2 dialog and repoints the dialog, progressBar and downloadButton
     * fields at it, then shows the spinner for 1300 ms before the download button appears.
     */
    private void showStepDialog(int step) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_dow2);
        progressBar = dialog.findViewById(R.id.kjdjh73ff3);
        downloadButton = dialog.findViewById(R.id.kdjh38jf);
        progressBar.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);

        // If this runnable fires after a later showStepDialog call, it acts on the newer dialog's
        // views, because it reads the fields rather than locals.
        new Handler().postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }, 1300);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo net = cm.getActiveNetworkInfo();
                // The ad gate is checked again at click time, so a connection lost after the
                // dialog opened gives a toast and the step stays unmarked.
                if (net != null && net.isConnectedOrConnecting()) {
                    UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            UnityAds.show(FragmentLayoutAct.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                                @Override
                                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                    Toast.makeText(FragmentLayoutAct.this, "No internet", Toast.LENGTH_LONG).show();
                                }
                                @Override public void onUnityAdsShowStart(String placementId) { }
                                @Override public void onUnityAdsShowClick(String placementId) { }
                                @Override
                                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                    // Reached for any completion state, skipped or completed, so
                                    // any ad that reaches completion still marks the step.
                                    markStepDone(step);
                                }
                            });
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // A failed load is treated like a watched ad, so the step is marked
                            // even when no ad is available.
                            markStepDone(step);
                        }
                    });
                } else {
                    Toast.makeText(FragmentLayoutAct.this, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.88);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the spinner for 3000 ms, then turns the button into Close and stores the step. Only
     * steps 1 to 4 write a flag; any other value just changes the button.
     */
    private void markStepDone(int step) {
        progressBar.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setText("Close");
            // Replaces the download listener, so after completion the button only dismisses
            // whatever dialog the field points to at click time.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            if (step == 1) {
                // apply() writes to disk asynchronously, but later getBoolean calls in this
                // process see true at once.
                progressPrefs.edit().putBoolean("gamecomplement1", true).apply();
                step1Button.setText("Done");
            } else if (step == 2) {
                progressPrefs.edit().putBoolean("gamecomplement2", true).apply();
                step2Button.setText("Done");
            } else if (step == 3) {
                progressPrefs.edit().putBoolean("gamecomplement3", true).apply();
                step3Button.setText("Done");
            } else if (step == 4) {
                progressPrefs.edit().putBoolean("gamecomplement4", true).apply();
                step4Button.setText("Done");
            }
        }, 3000);
    }

    /**
     * super.onBackPressed() finishes this activity by default; the code then still opens
     * FragmentLayoutDow and calls finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, FragmentLayoutDow.class);
        startActivity(intent);
        finish();
    }

    /**
     * Copies until read returns -1, writing only the len bytes actually read: a 2500-byte stream
     * could go 1024, 1024, 452. It neither flushes nor closes, so the caller must close both
     * streams.
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[1024];
        while (true) {
            int len = is.read(buf);
            if (len == -1) {
                return;
            }
            os.write(buf, 0, len);
        }
    }
}
