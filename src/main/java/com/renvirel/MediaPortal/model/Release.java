/*
 * Holds one release of a movie: an integer quality, an integer episode list, subtitle strings and
 * link messages typed directly as the server's protobuf Link class. The lists are stored and
 * returned as given, with no copying or null checks.
 */
package com.renvirel.MediaPortal.model;

import com.ua.obvalin.tv_client.proto.MediaServerProto;

import java.util.List;

public class Release {
    int quality;
    List<Integer> episodes;
    List<String> subtitles;
    List<MediaServerProto.MediaMovie.Release.Link> links;

    public List<String> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<String> subtitles) {
        this.subtitles = subtitles;
    }

    public List<MediaServerProto.MediaMovie.Release.Link> getLinks() {
        return links;
    }

    public void setLinks(List<MediaServerProto.MediaMovie.Release.Link> links) {
        this.links = links;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public List<Integer> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Integer> episodes) {
        this.episodes = episodes;
    }
}
