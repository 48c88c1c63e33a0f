// Stand-in for versionchecklib (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: builds version requests and keeps the missions started by executeMission so that
 * cancelAllMission can stop them.
 */
public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /**
     * Stops every started mission: pending answers are dropped, a running download stops and an
     * open update dialog closes.
     */
    public void cancelAllMission() {
        List<DownloadBuilder> running;
        synchronized (missions) {
            running = new ArrayList<>(missions);
            missions.clear();
        }
        for (DownloadBuilder mission : running) {
            mission.cancel();
        }
    }

    public void addMission(DownloadBuilder mission) {
        synchronized (missions) {
            missions.add(mission);
        }
    }

    public void removeMission(DownloadBuilder mission) {
        synchronized (missions) {
            missions.remove(mission);
        }
    }

    /** The mission whose update dialog is to be shown, or null. */
    public DownloadBuilder getMissionToShow() {
        synchronized (missions) {
            for (int i = missions.size() - 1; i >= 0; i--) {
                if (missions.get(i).getUiData() != null && !missions.get(i).isDownloadStarted()) {
                    return missions.get(i);
                }
            }
        }
        return null;
    }
}
