/*
 * Shows an app update dialog on the most recent activity. It then either opens the update URL in a
 * viewer or downloads the APK with OkHttp, streams it to a fixed file name under saveDir and
 * launches the package installer. show() must run first: it sets context, dialog and the view
 * fields that the click handlers, download callbacks and showAccredit/hideAccredit use. Download
 * work runs on OkHttp's background thread, and its UI changes are posted back with runOnUiThread.
 * Static helpers keep a per-version, per-day prompt count in preferences, which shouldShowUpdate
 * uses to limit non-forced prompts to two a day.
 */
package com.pridedex.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pridedex.base.R;
import com.pridedex.base.mvp.ActivityCollector;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.log4j.Logger;

public class UpdateDialog {
    public Logger logger = Logger.getLogger(UpdateDialog.class);
    /**
     * Not set by the constructor; show() assigns the last activity, and the download code casts it
     * to Activity for runOnUiThread.
     */
    public Context context;
    public Dialog dialog;

    public String title;
    public String description;
    public String version;
    public boolean forceUpdate;
    public String url, saveDir;
    /**
     * Set on the first download failure so that onFailure retries once and then shows the manual
     * download row; this class never resets it.
     */
    public boolean retried;

    public TextView tvTitle,tvUpdate,tvNotUpdate,tvProgress,tvNotRemind,tvAccredit,tvDown,tvCustomerService;
    public LinearLayout llPb,rlBtn, llAccredit,llDown,llCustomerService;
    public ProgressBar pb;

    /**
     * Only stores the arguments; the context parameter is not kept, because show() takes the
     * context from the activity stack.
     */
    public UpdateDialog(Context context,String url,String title,String desc,String updateVersion, boolean forceUpdate, String saveDir) {
        this.url = url;
        this.description = desc;
        this.version = updateVersion;
        this.forceUpdate = forceUpdate;
        this.title = title;
        this.saveDir = saveDir;
    }

    /**
     * Adds one to today's prompt count for this version and closes the dialog; after two prompts,
     * shouldShowUpdate returns false for non-forced updates.
     */
    private void ignoreThisVersion(View v){
        recordDailyPrompt(version);
        dialog.dismiss();
    }

    /**
     * Posts true on the customer_service event channel; any observers of that channel react to it.
     */
    public static void openCustomerService(View v){
        LiveEventBus.get("customer_service")
                .post(true);
    }

    /**
     * Stores this version under the not-remind preference key and closes the dialog.
     */
    private void neverRemindVersion(View v){
        com.blankj.utilcode.util.SPStaticUtils.put("update_version_not_remind",version);
        dialog.dismiss();
    }

    private void onUpdateClick(View v){

        com.blankj.utilcode.util.SPStaticUtils.put("app_version","1.0.0");

        // A URL ending in apk swaps the buttons for the progress row and downloads in the app;
        // anything else opens in an external viewer.
        if(url.endsWith("apk")){
            llPb.setVisibility(View.VISIBLE);
            rlBtn.setVisibility(View.GONE);
            downloadApk();
        }else{
            Intent intent = new Intent();
            intent.setAction(Intent. ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    public final void downloadApk(){
        // Non-http URLs do nothing. An http URL without apk anywhere in it opens in a viewer, and
        // any other http URL is fetched with a new OkHttpClient.
        if(url.startsWith("http")){
            if(!url.contains("apk")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);
            }else{
                OkHttpClient client = new OkHttpClient.Builder()
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Call call = client.newCall(request);
                // enqueue runs the request asynchronously, so both callbacks run off the UI
                // thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        logger.error("apk下载失败：" + e.getMessage());
                        // One retry: the first failure sets retried and calls downloadApk again,
                        // and a second failure shows the manual download row on the UI thread.
                        if(!retried){
                            retried = true;
                            downloadApk();
                        }else{
                            ((Activity)context).runOnUiThread(()-> {
                                showDownloadLayout();
                            });
                        }

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ResponseBody responseBody = response.body();
                        InputStream inputStream = responseBody.byteStream();
                        // contentLength can be -1 when the length is unknown; it is passed on
                        // unchanged as the progress total.
                        long total = responseBody.contentLength();
                        // Runs on OkHttp's callback thread, so the file write happens there as
                        // well.
                        saveApkStream(inputStream,saveDir+"/laixin.apk", total);
                    }

                });
            }
        }
    }


    public final void saveApkStream(InputStream inputStream, String targetFilePath,long total){
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(targetFilePath));
            // Copies in 10 KB chunks. After each chunk the running sum is posted to the UI thread,
            // copied into a final local because the lambda needs an effectively final value.
            byte[] buf = new byte[10*1024];
            int len = 0;
            long sum = 0;
            while((len=inputStream.read(buf))!=-1){
                fileOutputStream.write(buf,0,len);
                sum+=len;
                long finalSum = sum;
                ((Activity)context).runOnUiThread(()-> {
                    updateProgress( total, finalSum);
                });

            }
            // The installer is posted only after both streams are closed, so it reads a complete
            // file.
            inputStream.close();
            fileOutputStream.close();
            ((Activity)context).runOnUiThread(()-> {
                installAfterDownload();
            });
        } catch (Exception e) {
            // Any failure while reading or writing shows the manual download row; no retry happens
            // on this path.
            e.printStackTrace();
            logger.error("apk下载失败2：" + e.getMessage());
            ((Activity)context).runOnUiThread(()-> {
                showDownloadLayout();
            });
        }
    }

    private void showDownloadLayout(){
        llDown.setVisibility(View.VISIBLE);
    }

    private void installAfterDownload(){
        // Dismisses the dialog if it is still showing, then installs from the same fixed path that
        // saveApkStream wrote.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        File fileName = new File(saveDir+"/laixin.apk");
        installApk(fileName);
    }

    /**
     * 安装apk
     */
    public final void installApk(File fileName) {
        // 安装apk
        try {
            Intent intent;
            if(Build.VERSION.SDK_INT>=24) {//判读版本是否在7.0以上
                Uri apkUri = FileProvider.getUriForFile(context,"com.velrilia.ll.fileprovider", fileName);//在AndroidManifest中的android:authorities值
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(fileName), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The stored record has the form version#date#count. Zero is returned when nothing is stored,
     * when the split does not give exactly three parts, when the version or today's date differs,
     * or when the count doesn't parse. E.g. for version 2.1.0 the record 2.1.0#<today>#1 gives 1.
     */
    public static int getTodayPromptCount(String version){

        int count = 0;

        String lastPrompt = com.blankj.utilcode.util.SPStaticUtils.getString("update_version_one_day_times");

        if(TextUtils.isEmpty(lastPrompt)){
            return count;
        }

        String[] splits = lastPrompt.split("#");

        if(splits!=null && splits.length == 3){
            if(!splits[0].equals(version)){
                return count;
            }else{

                // Today's date in the default locale's default date style, the same form
                // recordDailyPrompt writes, so a record from another day counts as 0.
                String date = DateFormat.getDateInstance().format(new Date());
                if(!splits[1].equals(date)){
                    return count;
                }
                int temp = 0;
                try{
                    temp = Integer.parseInt(splits[2]);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    return count;
                }

                count = temp;

                return count;
            }
        }

        return count;
    }

    /**
     * Rewrites the single record with the count plus one; since another version or day reads as 0,
     * the first prompt for a new version or day stores 1.
     */
    public static void recordDailyPrompt(String version){

        int count = getTodayPromptCount(version);

        String date = DateFormat.getDateInstance().format(new Date());
        String temp = version+"#"+date+"#"+(count+1);

        com.blankj.utilcode.util.SPStaticUtils.put("update_version_one_day_times",temp);
    }

    public static boolean shouldShowUpdate(String version,boolean forceUpdate){

        // Forced updates always show. Otherwise the dialog shows while fewer than two prompts are
        // recorded today for this version: counts 0 and 1 show, 2 does not.
        if(forceUpdate){
            return true;
        }

        int count = getTodayPromptCount(version);

        return count < 2 ;
    }



    /**
     * Max and progress are cast to int, and the percentage is progress*100/total in long math,
     * e.g. 5120 of 20480 bytes gives 25%.
     */
    private void updateProgress(long total,long progress){
        pb.setMax((int) total);
        pb.setProgress((int) progress);
        tvProgress.setText((int) (progress*100/total)+"%");
    }

    public void show(){

        // Shows nothing when no activity is available; otherwise that activity becomes the context
        // for all later intents and UI posting.
        Context activity = ActivityCollector.INSTANCE.getLastActivity();
        if(activity==null){
            return;
        }
        context = activity;

        dialog = new Dialog(activity, R.style.Teldialog);
        dialog.setContentView(R.layout.dialog_update_version);
        dialog.setCanceledOnTouchOutside(false);
        // Forced updates cannot be dismissed with back, and outside touches close neither kind.
        dialog.setCancelable(!this.forceUpdate);

        dialog.show();

        llPb = (LinearLayout) dialog.findViewById(R.id.ll_pb);
        rlBtn = (LinearLayout) dialog.findViewById(R.id.rl_btn);
        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvUpdate = (TextView) dialog.findViewById(R.id.tv_update);
        tvNotUpdate = (TextView) dialog.findViewById(R.id.tv_not_update);
        tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
        pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        tvNotRemind = (TextView) dialog.findViewById(R.id.tv_not_remind);
        llAccredit = (LinearLayout) dialog.findViewById(R.id.ll_accredit);
        tvAccredit = (TextView) dialog.findViewById(R.id.tv_accredit);
        llDown = (LinearLayout) dialog.findViewById(R.id.ll_down);
        tvDown = (TextView) dialog.findViewById(R.id.tv_down);
        llCustomerService = (LinearLayout) dialog.findViewById(R.id.ll_customer_service);
        tvCustomerService = (TextView) dialog.findViewById(R.id.tv_customer_service);


        // Both modes hide the ignore button. Forced mode also hides the not-remind button and
        // shows the customer-service row, while normal mode shows not-remind.
        if(forceUpdate){
            tvNotRemind.setVisibility(View.GONE);
            tvNotUpdate.setVisibility(View.GONE);
            llCustomerService.setVisibility(View.VISIBLE);
            tvTitle.setText("你当前版本太旧，请升级后使用");
        }else{
            tvNotUpdate.setVisibility(View.GONE);
            tvNotRemind.setVisibility(View.VISIBLE);
            llCustomerService.setVisibility(View.GONE);
            tvTitle.setText("发现新版本");
        }

        TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
        tv_version.setText("v" + version);
        TextView tv_des = (TextView) dialog.findViewById(R.id.tv_des);
        tv_des.setText(description);

        tvNotUpdate.setOnClickListener(v -> ignoreThisVersion(v));
        tvUpdate.setOnClickListener(v -> onUpdateClick(v));
        tvNotRemind.setOnClickListener(v -> neverRemindVersion(v));
        tvAccredit.setOnClickListener(v -> openAccreditPage(v));
        tvDown.setOnClickListener(v -> openDownloadUrl(v));
        tvCustomerService.setOnClickListener(v -> openCustomerService(v));

    }

    /**
     * Opens the URL in a viewer only when it starts with http; it is wired to the manual download
     * row shown after a failed download.
     */
    private void openDownloadUrl(View v){
        if(url.startsWith("http")){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    private void openAccreditPage(View v){
        PermissionUtils.openPermissionSettings(context);
    }

    public void showAccredit(){
        // Until show() has run the views are null, so both checks make the call do nothing.
        if(llAccredit !=null && tvUpdate!=null){
            llAccredit.setVisibility(View.VISIBLE);
        }
    }

    public void hideAccredit(){
       if(llAccredit !=null && tvUpdate!=null){
           llAccredit.setVisibility(View.GONE);
       }
    }
}
