// Stand-in for NewPipe's YouTube suggestion extractor: reads [query, [suggestions]] through NewPipe.getDownloader().
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeSuggestionExtractor {
    public List<String> suggestionList(String query) throws IOException, ExtractionException {
        // Sends no country, unlike NewPipe's extractor, which adds the content country to this
        // url.
        String url = "https://suggestqueries.youtube.com/complete/search?client=youtube&q=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
        try {
            JSONArray names = new JSONArray(NewPipe.getDownloader().get(url)).getJSONArray(1);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < names.length(); i++) {
                list.add(names.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw new ParsingException("Could not read the suggestions", e);
        }
    }
}
