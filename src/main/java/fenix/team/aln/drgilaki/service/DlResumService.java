/*
 * Downloads queued files one after another on a background worker, resuming any partial file on
 * disk with an HTTP Range request. onHandleIntent picks the row named by the idfile extra or a
 * random queued row. doDownload or doDownloadRandom marks that row in the database and sets up the
 * notification, initDownload builds the Retrofit call and runs it synchronously, and downloadFile
 * streams the body to disk. onDownloadComplete then marks the row done and pulls the next item, so
 * the whole queue runs as nested calls within one onHandleIntent. Shared fields such as id_dlParam
 * and status_download_keep carry the current item through these calls, while progress and
 * cancellation go out as local broadcasts and one notification with id 0.
 */
package fenix.team.aln.drgilaki.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import fenix.team.aln.drgilaki.Act_ListDownload;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.RetrofitInterface;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_DlResum;
import fenix.team.aln.drgilaki.ser.Obj_File;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DlResumService extends IntentService{
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Kept so cancellDownload can cancel the in-flight call when the service is destroyed.
     */
    private Call<ResponseBody> requestAln;

    private DbAdapter dbInst;
    private int id_dlParam;
    private String namefileParam;
    private String classtrainParam;
    private Obj_File ser_item_get_download ;
    /**
     * Expected final size in bytes: the body's contentLength plus any bytes already on disk when
     * resuming.
     */
    long fileSize;
    /**
     * Reset to true for each item; downloadFile sets it false once the byte count reaches
     * fileSize, and onDownloadComplete reads it to tell a finished file from a stream that ended
     * early.
     */
    private Boolean status_download_keep = true;

    private final int CANCELL_FULL_END_DOWNLOAD = -1;
    private final int CANCELL_STOP = 1;
    private final int CANCELL_STOP_INTERNET = 2;
    /**
     * Sent as the canceltype extra of the destroy_download broadcast; set to CANCELL_STOP when a
     * stream ends short and to CANCELL_FULL_END_DOWNLOAD when no queued item remains.
     */
    private int cancell_status = 0;

    private int totalFileSize;
    ClsSharedPreference sharedPreference;
    String CHANNEL_ID ="دانلود آگاهی برتر";
    public DlResumService() {
        super("Download Service");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26, and the channel must be created before
        // redyforDownload posts with CHANNEL_ID; low importance with vibration off keeps repeated
        // progress updates quiet.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = CHANNEL_ID;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);

        }

        dbInst = new DbAdapter(getApplicationContext());
        sharedPreference = new ClsSharedPreference(this);

        // A missing extra gives 0, which falls through to picking a random queued item.
        id_dlParam = intent.getIntExtra("idfile",0);

        if(id_dlParam != 0){
            doDownload(id_dlParam);
        }else {
            doDownloadRandom();
        }
    }

    private void initDownload(final String namefile) {
        RetrofitInterface request;
        // Same path that downloadFile opens, so the length checked here is the offset the Range
        // header asks for.
        final File outputFile = new File(Global.GET_DIRECTORY_FILE
                +"/"+Global.namefileEncrtput(namefile));
        if(outputFile.exists()){
            // resume: request only the bytes after the existing partial file
            final long lengthFileExist = outputFile.length();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .header("Accept-Encoding", "identity")
                            .header("Range", "bytes=" + lengthFileExist + "-")
                            .method(original.method(), original.body())
                            .build();

                    Response response = chain.proceed(request);
                    // 200 instead of 206: the server ignored the range and sends the whole file, so
                    // the partial file goes and the body is written from the start.
                    if (response.code() == 200) {
                        outputFile.delete();
                    }
                    return response;
                }
            });

            OkHttpClient clients = httpClient.connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(sharedPreference.get_base_url_site())
                    .client(clients)

                    .build();

            request = retrofit.create(RetrofitInterface.class);
        }else{
            // With no partial file on disk, a default client without the Range interceptor fetches
            // from byte 0.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(sharedPreference.get_base_url_site())
                    .build();
            request = retrofit.create(RetrofitInterface.class);
        }


        requestAln = request.downloadFile(namefile);
        try {
            // execute() blocks the worker thread until the response arrives; downloadFile then
            // streams the body, and a null body only shows a toast.
            downloadFile(requestAln.execute().body(),namefile);

        } catch (IOException e) {
            // A network failure broadcasts CANCELL_STOP so listeners can close their progress
            // view; the row's status is left for onDestroy to reset.
            sendIntentCancell(CANCELL_STOP);
            e.printStackTrace();
            e.printStackTrace();
        }

    }

    private void downloadFile(ResponseBody body,String namefile) throws IOException
    {
        int count;
        byte data[] = new byte[4096];
        if (body != null)
        {
            fileSize = body.contentLength();
            InputStream bis = new BufferedInputStream(body.byteStream(),8192);
            String output = Global.GET_DIRECTORY_FILE;
            File outputFile = new File(output,Global.namefileEncrtput(namefile));
            long total = 0;
            OutputStream fos;
            if(outputFile.exists()){
                fos = new FileOutputStream(outputFile, true); // append to the partial file
                total = outputFile.length();
                // Example: 5,242,880 bytes on disk and a 206 reply of 3,145,728 bytes give
                // fileSize 8,388,608 with total starting at 5,242,880; after 1,048,576 more bytes,
                // progress is 629,145,600 / 8,388,608 = 75, totalFileSize is 8 and current is 6
                // MB.
                fileSize = (fileSize+outputFile.length());
            }else{
                fos = new FileOutputStream(outputFile);
            }

            // Throttles updates: a broadcast and notification go out only on the first chunk read
            // after each further second has passed, so at most one per chunk.
            int timeCount = 1;
            long startTime = System.currentTimeMillis();
            while ((count = bis.read(data)) != -1 && status_download_keep){

                total += count;
                totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
                double current = Math.round(total / (Math.pow(1024, 2)));
                // With no known length (-1) the progress stays 0, which shows as indeterminate.
                int progress = body.contentLength() < 0 ? 0 : (int) ((total * 100) / fileSize);
                long currentTime = System.currentTimeMillis() - startTime;
                Par_DlResum download = new Par_DlResum();
                download.setTotalFileSize(totalFileSize);
                download.setNamefile(namefileParam);
                download.setTrainclass(classtrainParam);
                download.setIdfile(id_dlParam);
                if (currentTime > 1000 * timeCount) {
                    download.setCurrentFileSize((int) current);
                    download.setProgress(progress);
                    sendNotification(download);
                    timeCount++;
                }
                fos.write(data, 0, count);
                // Stopping on an exact byte match is what marks success; a stream that ends before
                // reaching fileSize leaves status_download_keep true.
                if (total == fileSize) {// the download end success
                    status_download_keep = false;
                }

            }
            // With no known length, the end of the stream is the end of the file.
            if (count == -1 && body.contentLength() < 0) {
                status_download_keep = false;
            }
            fos.flush();
            fos.close();

            bis.close();
            // This runs after the streams are closed. On success it starts the next queued item
            // from inside this call.
            onDownloadComplete();
        }else{
            Toast.makeText(this, "مشکل در دریافت فایل" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the same progress to broadcast listeners, then redraws the shared notification id 0
     * with the percentage and the MB counts.
     */
    private void sendNotification(Par_DlResum download) {

        sendIntent(download);

        notificationBuilder.setProgress(100,download.getProgress(),false);
        notificationBuilder.setContentText(String.format("دانلود (%d/%d) مگابایت", download.getCurrentFileSize(),download.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendIntent(Par_DlResum download){
        // The local broadcast reaches only receivers in this app process registered for
        // message_progress; the Par_DlResum object travels under the key download.
        Intent intent = new Intent("message_progress");
        intent.putExtra("download",download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendIntentCancell(int typeParam){
        Intent intent = new Intent("destroy_download");
        intent.putExtra("canceltype",typeParam);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    private void onDownloadComplete() {
        // Success path: set the row's status to 2, show the completion notification, then start
        // the next queued item from inside this call, so each further file deepens the call stack
        // until the queue is empty.
        if (!status_download_keep) {
            Par_DlResum download = new Par_DlResum();
            download.setProgress(100);
            sendIntent(download);


           dbInst.open();
           dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam,2);
           dbInst.close();

            notificationManager.cancel(0);
            notificationBuilder.setProgress(0,0,false);
            notificationBuilder.setContentText("تکمیل دانلود فایل");
            notificationManager.notify(0, notificationBuilder.build());
            doDownloadRandom();


        } else {
            // The stream ended short of fileSize: report CANCELL_STOP and run the destroy logic,
            // which resets rows left in status 3.
            cancell_status = CANCELL_STOP;
            onDestroy();
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        notificationManager.cancel(0);
    }

    @Override
    public void onDestroy() {
        dbInst.open();
        // Rows still in status 3, the value written when a download starts, are set back to 0; the
        // partial file stays on disk, and initDownload resumes it with a Range request.
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_STATUS(3,0);
        dbInst.close();
        cancellDownload();
        super.onDestroy();
    }

    /**
     * Public, so it can run outside onDestroy; it broadcasts the current cancell_status, clears
     * the notification and cancels any pending Retrofit call.
     */
    public void cancellDownload(){
        sendIntentCancell(cancell_status);
        notificationManager.cancel(0);
        if(requestAln != null){
            requestAln.cancel();
        }

    }

    /**
     * Needs dbInst and notificationManager from onHandleIntent; redyforDownload must run first
     * because it builds the notificationBuilder used below.
     */
    private void doDownload(int downloadItem){
        redyforDownload();
        dbInst.open();
        ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD(downloadItem);
        status_download_keep=true;
        namefileParam = ser_item_get_download.getName();
        classtrainParam = ser_item_get_download.getName_train();
        id_dlParam = ser_item_get_download.getId();
        // Status 3 is what onDestroy looks for when resetting interrupted rows.
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam,3);
        dbInst.close();
        notificationBuilder.setContentTitle("دانلود فایل "+namefileParam);
        notificationBuilder.setContentText(classtrainParam);
        notificationManager.notify(0, notificationBuilder.build());
        initDownload(ser_item_get_download.getToken());

    }

    private void doDownloadRandom(){
        dbInst.open();
        // The database stays open for the whole nested chain started by initDownload and is closed
        // only after that chain unwinds.
        if(dbInst.COUNT_ITEM_DOWNLOAD()){
            redyforDownload();
            ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD_RANDOM();
            status_download_keep=true;
            namefileParam = ser_item_get_download.getName();
            classtrainParam = ser_item_get_download.getName_train();
            id_dlParam = ser_item_get_download.getId();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam,3);
            notificationBuilder.setContentTitle("دانلود فایل "+namefileParam);
            notificationBuilder.setContentText(classtrainParam);
            notificationManager.notify(0, notificationBuilder.build());
            initDownload(ser_item_get_download.getToken());

        }else{
            // Nothing left to fetch: report CANCELL_FULL_END_DOWNLOAD and run the destroy logic.
            cancell_status = CANCELL_FULL_END_DOWNLOAD;
            onDestroy();
        }

        dbInst.close();
    }
    private void redyforDownload(){
        // Broadcasts a zero-progress placeholder so listeners show a preparing state before the
        // item is read from the database.
        Par_DlResum download = new Par_DlResum();
        download.setTrainclass("لطفا صبر کنید");
        download.setNamefile("در حال آماده سازی ...");
        download.setProgress(0);
        download.setTotalFileSize(0);
        download.setCurrentFileSize(0);
        sendIntent(download);
        Intent notificationIntent = new Intent(this, Act_ListDownload.class);
        // Tapping the notification opens Act_ListDownload; the request code and flags are both 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

         // A new builder for each item starts with an indeterminate bar, and sendNotification
         // later switches it to a determinate percentage.
         notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download_notifi)
                .setContentTitle("دانلود فایل")
                .setContentText("در حال آماده سازی")
                .setContentIntent(contentIntent)
                .setProgress(100, 0, true)
                .setChannelId(CHANNEL_ID)
                .setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());

    }

}
