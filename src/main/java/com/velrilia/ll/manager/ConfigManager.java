/*
 * Singleton configuration bean that derives storage directories from the app's external files
 * directories and reads server settings from the app's stored preferences. Most path methods catch
 * failures and return an empty string, but cropCachePath does not. The log file name is computed
 * once and then reused by the instance.
 */
package com.velrilia.ll.manager;

import android.os.Environment;

import com.velrilia.ll.MyApp;
import com.pridedex.interfaces.base.IConfigManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ConfigManager implements IConfigManager {
    @App
    MyApp myApp;

    private String logFile = null;

    @Override
    public String rootPathName() {
        return null;
    }

    // 自定义的根目录路径
    @Override
    public String rootPath() {
        try {
            // If getExternalFilesDir returns null, getPath throws inside the try and the catch
            // turns that into an empty string.
            String path = myApp.getExternalFilesDir(null).getPath();
            return path+ File.separator + "PRIDEDEX";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 静态文件缓存路径
    @Override
    public String staticCachePath() {
        try {
            String path = myApp.getExternalFilesDir(null).getPath();
            return path +File.separator + "PRIDEDEX_CACHE";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String dynamicCachePath() {
        try {
            String path = myApp.getExternalFilesDir(null).getPath();
            return path+File.separator+ "PRIDEDEX_DYNAMIC_CACHE";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    // 音频缓存地址
    @Override
    public String getCacheAudio(){
        try {
            String path = myApp.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
            String audioCacheDirPath = path+ File.separator+ "Audio";
            return audioCacheDirPath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    // 视频缓存地址
    @Override
    public String getCacheVideo(){
        try {
            String path = myApp.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();
            String videoCacheDirPath = path+File.separator+ "video";
            return videoCacheDirPath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 剪切缓存地址
    @Override
    public String cropCachePath(){
        // Unlike the other path methods there is no try here, so any failure reaches the caller.
        String path = myApp.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        return path;
    }

    @Override
    public String logFile() {
        // Built only on the first call, so later changes to the log path preference do not move
        // the current log file.
        if (logFile == null) {
            // The name is the current time in this pattern plus ".log", placed under logPath().
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日:HH.mm.ss");
            String date = format.format(new Date()) + ".log";
            logFile = logPath() +File.separator + date;
        }
        return logFile;
    }

    @Override
    public String logPath() {
        String path = myApp.getPrefers().getLogPathField().get();
        // An empty preference falls back to the logs folder under staticCachePath; if that
        // returned an empty string, the result is just the separator followed by logs.
        return ("".equals(path)) ? staticCachePath() + File.separator + "logs" : path;
    }
    
    @Override
    public String serverAddress(){
        return myApp.getPrefers().getServerAddressField().get();
    }

    @Override
    public int udpPort(){
        return myApp.getPrefers().getServerUdpPortField().get();
    }

    @Override
    public int tcpPort(){
        return myApp.getPrefers().getServerTcpPortField().get();
    }

    @Override
    public String serverBaseUrl() {
        return "http://" + myApp.getPrefers().getServerAddressField().get() +
                ":" + myApp.getPrefers().getServerHttpPortField().get();
    }
}
