/*
 * Fetches the edition list and single-issue download links from a JSON web service over OkHttp,
 * and reports each outcome through the RetrieveInterface given at construction. retrieveLatest
 * posts a fixed body, and processJSON turns each entry of the "editions" array into a BaseEdition,
 * delivering them one at a time before signalling completion. retrieveIssue posts the device and
 * edition identifiers, reads the returned file URL and queues a zip download on the caller's Fetch
 * instance. Both HTTP requests are asynchronous, so their callbacks run on an OkHttp worker
 * thread.
 */
package network;

import android.content.Context;
import android.util.Log;

import com.service.NewsMagService;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.wrapper.R;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.util.FileManager;

import entity.BaseEdition;

import interfaces.RetrieveInterface;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Retrieve {
    private final OkHttpClient client;
    private final Context context;
    private final RetrieveInterface retrieveInterface;

    public Retrieve(Context ctx, RetrieveInterface retrieveInterface){
        client = new OkHttpClient();
        context = ctx;
        this.retrieveInterface = retrieveInterface;
    }

    public void retrieveLatest() {
        RequestBody body = RequestBody.create(context.getString(R.string.retrieve_latest_body), NewsMagService.JSON);
        Request request = new Request.Builder()
                .url(context.getString(R.string.retrieve_latest))
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reports the cause's message when the IOException wraps one, otherwise the
                // exception's own message, which can be null.
                retrieveInterface.onRetrieveLatestFail((e.getCause() != null ? e.getCause() : e).getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    String data =  Objects.requireNonNull(response.body()).string();
                    JSONObject responseObject = new JSONObject(data);
                    // The reply must hold a top-level "editions" array. If the key is missing or
                    // the body is not JSON, the fail callback fires.
                    JSONArray editionsArray = responseObject.getJSONArray("editions");

                    // Only a parsed array reaches processJSON, so onRetrieveLatestComplete never
                    // follows onRetrieveLatestFail.
                    processJSON(editionsArray);

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    retrieveInterface.onRetrieveLatestFail(e.getMessage());
                }
            }
        });
    }

    /**
     * Failures at the HTTP, parse or Fetch stage all go to onRetrieveIssueFail.
     */
    public void retrieveIssue(Edition edition, Fetch fetch){
        // Each value is placed between quotes as it is, so it must not contain quotes or
        // backslashes for the body to stay valid JSON.
        String json = "{"
                + "\"deviceid\":" + "\"" + context.getString(R.string.deviceID) + "\","
                + "\"email\":" + "\"" + context.getString(R.string.email_issue) + "\","
                + "\"id\":" + "\"" + edition.getEditionID() + "\""
                + "}";
        RequestBody body = RequestBody.create(json, NewsMagService.JSON);

        Request request = new Request.Builder()
                .url(context.getString(R.string.retrieve_issue))
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retrieveInterface.onRetrieveIssueFail((e.getCause() != null ? e.getCause() : e).getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    String data =  Objects.requireNonNull(response.body()).string();
                    Log.e("RESPONSE_22", data);
                    JSONObject responseObject = new JSONObject(data);
                    // A reply without a "file" key throws JSONException and is reported through
                    // onRetrieveIssueFail.
                    String downloadFileUrl = responseObject.getString("file");

                    // The edition ID and ".zip" are appended directly to the directory string, so
                    // ID 42 is saved as that text followed by "42.zip", and the same edition
                    // always maps to the same file.
                    String filePath =  FileManager.getDownloadDir(context) + edition.getEditionID() + ".zip";
                    com.tonyodev.fetch2.Request downloadRequest = new com.tonyodev.fetch2.Request(downloadFileUrl, filePath);
                    downloadRequest.setPriority(Priority.HIGH);
                    downloadRequest.setNetworkType(NetworkType.ALL);

                    // onRetrieveIssueStarted passes the request on, so the caller tracks the
                    // download's progress and completion itself; a Fetch error is reported by its
                    // enum constant's name.
                    fetch.enqueue(downloadRequest,
                            completedDownload -> retrieveInterface.onRetrieveIssueStarted(edition, downloadRequest),
                            error -> retrieveInterface.onRetrieveIssueFail(error.name()));

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    retrieveInterface.onRetrieveIssueFail(e.getMessage());
                }
            }
        });
    }

    /**
     * Each entry is parsed in its own try block, so an entry with a missing key or a non-numeric
     * count is logged and skipped while the rest are still delivered.
     */
    private void processJSON(JSONArray editionsArray) {
        for (int i = 0; i < editionsArray.length(); i++) {
            try{
                JSONObject edition = editionsArray.getJSONObject(i);
                String editionID = edition.getString("editionID");
                String editionName = edition.getString("editionName");
                String editionType = edition.getString("editionType");
                String publicationCode = edition.getString("publicationCode");
                String publicationName = edition.getString("publicationName");
                // The counts are read as text and parsed: "12" gives 12, while "12.5" or "" throws
                // NumberFormatException and drops the entry.
                int version = Integer.parseInt(edition.getString("version"));
                String coverURL = edition.getString("coverURL");
                String description = edition.getString("description");
                // parseBoolean gives true only for "true" in any letter case; "1" or "yes" becomes
                // false rather than failing.
                boolean isSpecialEdition = Boolean.parseBoolean(edition.getString("isSpecialEdition"));
                boolean isSubscriptionContent = Boolean.parseBoolean(edition.getString("isSubscriptionContent"));
                boolean isFree = Boolean.parseBoolean(edition.getString("isFree"));
                int pageCount = Integer.parseInt(edition.getString("pageCount"));
                int filesize = Integer.parseInt(edition.getString("filesize"));
                String iapIosID = edition.getString("iapIosID");
                String iapAndroidID = edition.getString("iapAndroidID");
                String iapAmazonID = edition.getString("iapAmazonID");
                String publicationDate = edition.getString("publicationDate");
                String releaseDate = edition.getString("releaseDate");

                BaseEdition baseEdition = new BaseEdition(editionID, editionName, editionType, publicationCode, publicationName, version,
                        coverURL, description, isSpecialEdition, isSubscriptionContent, isFree, pageCount, filesize,
                        iapIosID, iapAndroidID, iapAmazonID, publicationDate, releaseDate);
                retrieveInterface.onRetrieveLatestSuccess(baseEdition);
            } catch (JSONException | NumberFormatException e){
                e.printStackTrace();
            }
        }
        // This runs even for an empty array, or when every entry was skipped, so it always ends a
        // successful listing.
        retrieveInterface.onRetrieveLatestComplete();
    }

}
