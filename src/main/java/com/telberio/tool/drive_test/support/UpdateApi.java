/*
 * Talks to an update server whose base URL comes from the drive_test.update_url system property,
 * with a built-in fallback. fetchVersion asks for an app's version data and maps the JSON reply
 * into an UpdateInfo. startDownload runs downloadFile on a new thread through DownloadTask.
 * downloadFile saves the file into the StoragePaths work directory and then asks the system to
 * open it as an Android package.
 */
package com.telberio.tool.drive_test.support;

import android.content.Intent;
import android.net.Uri;

import com.telberio.tool.drive_test.BActivity;
import com.telberio.tool.drive_test.model.UpdateInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public final class UpdateApi {
    private static String baseUrl = System.getProperty("drive_test.update_url", "http://updates.example/web/");

    /* 获取app版本信息 */
    public static UpdateInfo fetchVersion(final int appId, final int versionCode) {
        UpdateInfo version = null;
        String url = baseUrl;
        // For appId 5 and versionCode 12 the path after the base URL becomes
        // version/get/id/5/versionCode/12.
        url += "version/get/id/" + appId + "/versionCode/" + versionCode;
        Logger.debug("drive_test", "getVersion, url=" + url);
        final HttpGet request = new HttpGet(url);
        try {
            final HttpClient client = new DefaultHttpClient();
            final HttpResponse response = client.execute(request);
            final int code = response.getStatusLine().getStatusCode();
            // A status other than 200, or any network or JSON failure caught below, leaves version
            // null, so callers must handle null.
            if (code == 200) { // 传送成功
                final StringBuilder sb = new StringBuilder();
                final BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line = rd.readLine();
                while (line != null) {
                    sb.append(line);
                    line = rd.readLine();
                }
                // The reply must be a JSON object holding a version object; without one,
                // getJSONObject throws and the result stays null.
                final JSONObject jobj = new JSONObject(sb.toString());
                final JSONObject jver = jobj.getJSONObject("version");
                version = new UpdateInfo();
                version.setAppId(appId);
                // Each field is read separately, so a missing or mistyped field leaves only that
                // setter uncalled and the rest are still filled.
                try {
                    version.setDescription(jver.getString("description"));
                } catch (Exception e) {

                }
                try {
                    version.setFile(jver.getString("file"));
                } catch (Exception e) {

                }
                try {
                    version.setVersionCode(jver.getInt("version_code"));
                } catch (Exception e) {

                }
                try {
                    version.setVersionName(jver.getString("version_name"));
                } catch (Exception e) {

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Logger.debug("drive_test", "get version =" + version);
        return version;
    }

    public static void startDownload(final BActivity activity, final int appId, final int versionCode, final String fileName) {
        final DownloadTask task = new DownloadTask(activity, appId, versionCode, fileName);
        // Returns at once; the download runs on the new thread, and failures there are only
        // logged.
        new Thread(task).start();
    }

    /**
     * Returns the local file path; every error is rethrown as a RuntimeException wrapping the
     * cause.
     */
    static String downloadFile(final BActivity activity, final int id, final int versionCode, final String fileName) {
        // 根据服务器上相应程序的ID和VERSION_CODE生成文件下载URL地址
        String url = baseUrl;
        url += "version/download/file/" + fileName + "/id/" + id + "/versionCode/" + versionCode;

        // getWorkDir already ends with a slash, and mkdirs creates the whole directory chain on
        // first use.
        final String workDir = StoragePaths.getWorkDir() + "/";
        File workPath = new File(workDir);
        if (!workPath.exists()) {
            workPath.mkdirs();
        }
        Logger.debug("drive_test", "id=" + id + ",fileName=" + fileName + ",url=" + url);
        final HttpClient client = new DefaultHttpClient();
        // 新建文件下载的HttpGet请求对象，并为其设置URL对象。
        final HttpGet request = new HttpGet(url);
        try {
            final HttpResponse response = client.execute(request);// 读取Internet响应
            final HttpEntity entity = response.getEntity();// 获取服务器响应实体
            final InputStream is = entity.getContent(); // 获取服务器中的文件输入流。
            if (is != null) {
                final File file = new File(workPath, fileName);// 根据本地存储路径，生成一个文件对象
                Logger.debug("drive_test", "for file=" + workPath + "/" + fileName);
                final FileOutputStream fos = new FileOutputStream(file);// 打开文件输出流，准备写入数据
                final byte[] buf = new byte[1024];
                int ch = -1;
                // Copies the response body in 1024-byte reads until end of stream, then flushes
                // and closes the file before it is handed on.
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                }
                fos.flush();
                fos.close();

                final Intent intent = new Intent();// 生成意图
                intent.setAction(Intent.ACTION_VIEW);// 动作对象为读取
                // 设置打开的数据和数据的mime类型
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // Runs on the download thread once the file is fully written.
                activity.startActivity(intent); // 开始读取内容
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return workDir + fileName;
    }
}
