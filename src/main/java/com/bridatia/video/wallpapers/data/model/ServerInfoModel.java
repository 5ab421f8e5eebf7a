/*
 * Wraps the list of server info pages and keeps it non-null.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer for the detail screen: {"serverInfo": [pages]}. Never null after parsing.
 */
public class ServerInfoModel implements Serializable {
    private List<ListWallpapersModel> serverInfo = new ArrayList<>();

    public ServerInfoModel() {
    }

    public List<ListWallpapersModel> getServerInfo() {
        // A null set by a parser or by setServerInfo(null) is replaced with an empty list on the
        // next read.
        if (serverInfo == null) {
            serverInfo = new ArrayList<>();
        }
        return serverInfo;
    }

    public void setServerInfo(List<ListWallpapersModel> serverInfo) {
        this.serverInfo = serverInfo;
    }
}
