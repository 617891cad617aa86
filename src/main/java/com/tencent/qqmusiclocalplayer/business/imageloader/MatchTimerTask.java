/*
 * A Timer job scheduled by ImageMatchManager. After the delay it copies the pending songs, empties
 * the list and passes the batch to SongMatcher.matchSongs. It re-enables scheduling so the next
 * addSong starts a new 3000 ms window. Any exception is logged rather than thrown onto the Timer
 * thread.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.common.util.Logger;
import com.tencent.qqmusiclocalplayer.business.match.SongMatcher;
import com.tencent.qqmusiclocalplayer.entity.Song;

import java.util.ArrayList;
import java.util.TimerTask;

class MatchTimerTask extends TimerTask {
    final ImageMatchManager manager;

    MatchTimerTask(ImageMatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            //同步锁（不能一边加元素一边遍历）
            synchronized (manager.pendingSongs) {
                Logger.debug("QtImageMatchManager", "Handler-->safeAnchor = true song counr : " + manager.pendingSongs.size());
                // canSchedule is reset under the same lock addSong uses, so the next song added
                // after this batch schedules a new flush.
                manager.canSchedule = true;
                manager.timerTask.cancel();
                // The copy is matched while the lock is still held, so addSong calls block until
                // matchSongs returns.
                ArrayList<Song> songs = (ArrayList<Song>) manager.pendingSongs.clone();
                manager.pendingSongs.clear();
                //批量匹配
                SongMatcher.getInstance().matchSongs(songs, null, true, true);
            }
        } catch (Exception e) {
            Logger.printException("QtImageMatchManager", e);
        }
    }
}
