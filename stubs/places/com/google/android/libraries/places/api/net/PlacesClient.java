// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PlacesClient is a concrete class here, built directly by Places.createClient. In the SDK it is
 * an interface, and its instances come only from that factory.
 */
public final class PlacesClient {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private final OkHttpClient http = new OkHttpClient();
    /** The addresses behind the predictions this client gave, by place id. */
    private final Map<String, JsonObject> found = new ConcurrentHashMap<>();

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return run(() -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement e : search(request.getQuery())) {
                JsonObject a = e.getAsJsonObject();
                String placeId = "place-" + a.get("adressekode").getAsString() + "-" + a.get("postnummer").getAsString();
                found.put(placeId, a);
                predictions.add(new AutocompletePrediction(placeId,
                        a.get("adressetekst").getAsString() + ", " + a.get("postnummer").getAsString() + " " + a.get("poststed").getAsString() + ", Norway"));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    /**
     * This looks up only ids that this client's own findAutocompletePredictions put into the found
     * map. Any other id fails the task with IllegalArgumentException, while the SDK resolves any
     * valid place id. It also builds address components whatever fields the request named, where
     * the SDK fills in only the requested fields.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return run(() -> {
            JsonObject a = found.get(request.getPlaceId());
            if (a == null) throw new IllegalArgumentException("Unknown place " + request.getPlaceId());
            String text = a.get("adressetekst").getAsString();
            int split = text.lastIndexOf(' ');
            boolean numbered = split > 0 && Character.isDigit(text.charAt(split + 1));
            List<AddressComponent> components = new ArrayList<>();
            components.add(new AddressComponent(numbered ? text.substring(0, split) : text, Arrays.asList("route")));
            if (numbered) components.add(new AddressComponent(text.substring(split + 1), Arrays.asList("street_number")));
            components.add(new AddressComponent(a.get("postnummer").getAsString(), Arrays.asList("postal_code")));
            components.add(new AddressComponent(a.get("poststed").getAsString(), Arrays.asList("postal_town")));
            components.add(new AddressComponent("Norway", Arrays.asList("country")));
            return new FetchPlaceResponse(new Place(request.getPlaceId(), new AddressComponents(components)));
        });
    }

    private Iterable<JsonElement> search(String query) throws Exception {
        String server = System.getProperty("mellalin.server", "http://127.0.0.1:8089/");
        String url = (server.endsWith("/") ? server : server + "/") + "adresser/v1/sok?fuzzy=true&treffPerSide=10&sok="
                + URLEncoder.encode(query, StandardCharsets.UTF_8.name());
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IllegalStateException("Address search failed: " + response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("adresser");
        }
    }

    private interface Work<T> {
        T call() throws Exception;
    }

    /** Runs the work off the main thread; the task completes on the main thread, as the SDK's listeners expect. */
    private static <T> Task<T> run(Work<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                T result = work.call();
                main.post(() -> source.setResult(result));
            } catch (Exception e) {
                main.post(() -> source.setException(e));
            }
        });
        return source.getTask();
    }
}
