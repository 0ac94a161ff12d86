/*
 * Shows one page in a WebView, chosen by which intent extra is present; initViews checks the
 * extras in a fixed priority order. The WebViewClient sends tel: links to the system, and the
 * WebChromeClient drives the progress bar. When a page asks for a file, the WebChromeClient opens
 * a single-image picker and keeps the page's callback in mFilePathCallback until onActivityResult
 * answers it with the compressed image or null. Page script can close the screen through the
 * bridge registered as "appback". Back presses finish, step back in history or defer to the
 * superclass, depending on the current URL. onDestroy detaches both clients and destroys the
 * WebView.
 */
package com.evterel.component.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.evterel.component.Config;
import com.evterel.component.GlideEngine;
import com.evterel.component.R;
import com.evterel.component.base.RxBaseActivity;
import com.evterel.component.network.ApiManager;
import com.evterel.component.network.ComponentApiService;
import com.evterel.component.network.HttpResultFunc;
import com.evterel.component.network.MySubscriber;
import com.evterel.component.result.ArticleResult;
import com.evterel.component.utils.EmUtil;
import com.evterel.component.widget.CusToolbar;
import com.evterel.component.widget.PermissionTipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebHelpActivity extends RxBaseActivity {

    /**
     * Request code passed to the picker's forResult; onActivityResult only handles results that
     * carry this code.
     */
    private static final int PHOTO_CODE = 10086;
    private WebView webview;

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    /**
     * HEALTH_CLOCKING and PUNCH_IN_RECORD are values of the CONTENT extra that doAction compares
     * against, not extra keys of their own.
     */
    public static final String HEALTH_CLOCKING = "health_clocking";
    public static final String PUNCH_IN_RECORD = "punch_in_record";
    public static final String PRIVACY = "privacy";
    /**
     * Used as an intent extra key and also passed as the second argument of getArticle.
     */
    public static final String DRIVERSERVICEAGREEMENT = "DriverServiceAgreement";
    public static final String EXAMINE_FAILED = "examine_failed";
    public static final String JOIN_NOW = "join_now";

    public static final String SHOW_PROGRESS = "show_progress";
    public static final String MINI_PROGRAM_PAYMENT = "mini_program_payment";

    private CusToolbar cus_toolbar;
    /**
     * The page's pending file-input callback. It is set in onShowFileChooser and answered and
     * cleared in onActivityResult for PHOTO_CODE.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    private ProgressBar myProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_help;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        myProgressBar = findViewById(R.id.myProgressBar);

        webview = findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        // No saved form data, and LOAD_NO_CACHE so each load goes to the network. JavaScript must
        // stay enabled for the appback bridge to be callable.
        webSettings.setSaveFormData(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptEnabled(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links become an ACTION_VIEW intent, and returning true stops the WebView
                // from loading them. Any other URL falls through to the default, so the WebView
                // loads it itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if it was hidden, so a new
                // navigation after a finished load brings it back: after 100 the bar is GONE, then
                // a click reporting 10 makes it VISIBLE at 10.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before the permission branch so that both the dialog result and
                // onActivityResult can reach the same callback.
                mFilePathCallback = filePathCallback;
                if (ContextCompat.checkSelfPermission(WebHelpActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Without storage read permission a tip dialog is shown first. A result of 0
                    // continues to the picker, and any other value answers the page with null so
                    // its file input is released.
                    new PermissionTipDialog(WebHelpActivity.this, 7, integer -> {
                        if (integer == 0) {
                            doPhoto();
                        } else {
                            mFilePathCallback.onReceiveValue(null);
                        }
                        return null;
                    }).show();

                } else {
                    doPhoto();
                }
                // Returning true tells the WebView the chooser is handled here, and
                // mFilePathCallback will be answered later.
                return true;
            }
        });

        // Exposes AndroidJs to page script under the name appback, so the page calls
        // appback.appback() to close this screen.
        webview.addJavascriptInterface(new AndroidJs(), "appback");

        cus_toolbar = findViewById(R.id.cus_toolbar);
        // Toolbar clicks go through onBackPressed, so they follow the same URL-based back rules as
        // the hardware back key.
        cus_toolbar.setOnClickListener(view -> {
            onBackPressed();
        });
        cus_toolbar.setTitle(getIntent().getStringExtra(TITLE));

        // The first non-null extra wins, in the order JOIN_NOW, SHOW_PROGRESS,
        // DRIVERSERVICEAGREEMENT, EXAMINE_FAILED, PRIVACY, MINI_PROGRAM_PAYMENT. If none is set,
        // doAction decides from CONTENT.
        if (getIntent().getStringExtra(JOIN_NOW) != null) {
            webview.loadUrl(getIntent().getStringExtra(JOIN_NOW));
        } else if (getIntent().getStringExtra(SHOW_PROGRESS) != null) {
            webview.loadUrl(getIntent().getStringExtra(SHOW_PROGRESS));
        } else if (getIntent().getStringExtra(DRIVERSERVICEAGREEMENT) != null) {
            // The extra's value is the article code sent to the server.
            showDriverServiceAgreement(getIntent().getStringExtra(DRIVERSERVICEAGREEMENT));
        } else if (getIntent().getStringExtra(EXAMINE_FAILED) != null) {
            System.out.println(getIntent().getStringExtra(EXAMINE_FAILED));
            webview.loadUrl(getIntent().getStringExtra(EXAMINE_FAILED));
        } else if (getIntent().getStringExtra(PRIVACY) != null) {
            // Only the presence of PRIVACY matters here; its value is never read.
            getYinSiData();
        } else if (getIntent().getStringExtra(MINI_PROGRAM_PAYMENT) != null) {
            webview.loadUrl(getIntent().getStringExtra(MINI_PROGRAM_PAYMENT));
        }
        else {
            doAction();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_CODE) {
            if (resultCode == RESULT_OK) {
                // Only the first selection is used; doPhoto limits the picker to exactly one image
                // anyway.
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList != null && localMediaList.size() > 0) {
                    LocalMedia localMedia = localMediaList.get(0);
                    // The compressed path is read because doPhoto enables compression.
                    String realPath = localMedia.getCompressPath();
                    Uri uri = Uri.fromFile(new File(realPath));
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            // Cleared after every PHOTO_CODE result, success or not, so the next chooser request
            // starts with no stale callback.
            mFilePathCallback = null;
        }
    }

    /**
     * Opens the gallery with a camera option for one JPEG image, compressed and not cropped. The
     * result arrives in onActivityResult under PHOTO_CODE.
     */
    private void doPhoto() {
        PictureSelector.create(WebHelpActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                //限制单选
                .maxSelectNum(1)
                .minSelectNum(1)
                //限制显示列数
                .imageSpanCount(4)
                .isNotPreviewDownload(true)
                .querySpecifiedFormatSuffix(PictureMimeType.ofJPEG())
                .isSingleDirectReturn(false)
                //单选
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".jpeg")

                //动画
                .isZoomAnim(true)
                .enableCrop(false)
                //压缩
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                //裁切框拖动
                .freeStyleCropEnabled(true)
                //裁切框图片编码
                .cutOutQuality(90)
                //不压缩小于100kb的图片
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PHOTO_CODE);

    }

    public class AndroidJs {
        @JavascriptInterface
        public void appback() {
            finish();
        }
    }

    /**
     * Reads CONTENT. HEALTH_CLOCKING loads the clock-in page with a light toolbar and a record
     * shortcut. PUNCH_IN_RECORD loads the record list. Any other value is rendered directly as
     * HTML.
     */
    private void doAction() {
        String content = getIntent().getStringExtra(CONTENT);

        // Clears the right-side text by default, so only the health-clocking branch shows it.
        cus_toolbar.setRightText(0, null);
        // Employ id and app key come from EmUtil and are appended as query parameters.
        webview.loadUrl("http://h5.company.example/#/healthy/clockInList?employ_id=" + EmUtil.getEmployId()
                + "&app_key=" + EmUtil.getAppKey());

        if (HEALTH_CLOCKING.equals(content)) {
            // Both clock-in branches make the status bar transparent, give the toolbar an empty
            // background with dark title and grey right text, and have a back icon that finishes
            // directly.
            setWindow();
            cus_toolbar.setLayoutEmptyBg();
            cus_toolbar.getTitleView().setTextColor(Color.parseColor("#111111"));
            cus_toolbar.getRightText().setTextColor(Color.parseColor("#727272"));
            cus_toolbar.setLeftIcon(R.mipmap.ic_web_back, view -> {
                finish();
            });
            cus_toolbar.setRightText(R.string.punch_in_record, view -> {
                // Opens a new instance of this activity; its literal "content" key equals CONTENT,
                // so that instance's doAction takes the PUNCH_IN_RECORD branch.
                Intent intent = new Intent(this, WebHelpActivity.class);
                intent.putExtra(WebHelpActivity.TITLE, "安全打卡记录");
                intent.putExtra("content", PUNCH_IN_RECORD);
                startActivity(intent);
            });
            webview.loadUrl("http://h5.company.example/#/healthy/clockIn?employ_id=" + EmUtil.getEmployId()
                    + "&app_key=" + EmUtil.getAppKey());
        } else if (PUNCH_IN_RECORD.equals(content)) {
            setWindow();
            cus_toolbar.setLayoutEmptyBg();
            cus_toolbar.getTitleView().setTextColor(Color.parseColor("#111111"));
            cus_toolbar.getRightText().setTextColor(Color.parseColor("#727272"));
            cus_toolbar.setLeftIcon(R.mipmap.ic_web_back, view -> {
                finish();
            });
            cus_toolbar.setRightText(0, null);
            webview.loadUrl("http://h5.company.example/#/healthy/clockInList?employ_id=" + EmUtil.getEmployId()
                    + "&app_key=" + EmUtil.getAppKey());
        } else {
            // With a null base URL, CONTENT is shown as inline UTF-8 HTML.
            webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * From Lollipop the status bar color is set transparent; on KitKat the translucent-status flag
     * is used; older versions keep the default bar.
     */
    private void setWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        // Clients are detached before destroy so no callbacks reach the closing activity. The
        // field is then nulled, so nothing may use webview after this point.
        webview.setWebViewClient(null);
        webview.setWebChromeClient(null);
        webview.removeAllViews();
        webview.destroy();
        webview = null;
        super.onDestroy();
    }

    /**
     * Empty overrides leave these base-class window hooks without effect on this screen.
     */
    @Override
    public void setHideWindow() {

    }

    @Override
    public void setShowWindow() {

    }

    /**
     * Checks run in order: no URL gives default back handling; registration submit, registration
     * progress and download pages finish at once even if history exists; otherwise history is
     * walked back before the default handling. For example, a register/progress page with history
     * still finishes.
     */
    @Override
    public void onBackPressed() {
        System.out.println("sssss:" + webview.getUrl());
        String url = webview.getUrl();
        if (url == null) {
            // nothing loaded yet
            super.onBackPressed();
        } else if (url.contains("register/submit")) {
            finish();
        } else if (url.contains("register/progress")) {
            finish();
        } else if (url.contains("scatteredPage/download")) {
            finish();
        } else if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // loads the privacy agreement page
    private void getYinSiData() {
        // Fixed privacy agreement page; nothing from the intent is added.
        webview.loadUrl("https://h5.cloud.example/#/scatteredPage/gaodeAreggment" +
                "?app_key=YOUR_APP_KEY");
    }

    /**
     * Fetches the article for code on an io thread, passes it through HttpResultFunc and delivers
     * it on the main thread. The subscription is registered with mRxManager.
     */
    private void showDriverServiceAgreement(String code) {
        mRxManager.add(
                ApiManager.getInstance().createApi(Config.HOST, ComponentApiService.class)
                        .getArticle(code, DRIVERSERVICEAGREEMENT, null)
                        .filter(new HttpResultFunc<ArticleResult>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<ArticleResult>(this, true, false,
                                (result) -> {
                                    // Runs on the main thread because of observeOn, which WebView
                                    // calls need; the article contents are shown as inline HTML.
                                    webview.loadDataWithBaseURL(null, result.article.contents, "text/html", "UTF-8", null);
                                })
                        )
        );
    }


}
