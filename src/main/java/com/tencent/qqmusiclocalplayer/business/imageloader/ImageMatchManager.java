/*
 * Batches songs whose images need matching. addSong queues a song and, if no flush is pending,
 * schedules a MatchTimerTask on a Timer for 3000 ms later; that task drains the queue into
 * SongMatcher. canSchedule is cleared when a flush is scheduled and set back by the task, so songs
 * added during the wait join the same batch. matchedKeys records image keys already queued, which
 * LoadUrlCallback checks so that a key is not queued twice.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.common.util.Logger;
import com.tencent.qqmusiclocalplayer.entity.Song;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;

/**
 * 收集待匹配的歌曲，延迟3秒后批量匹配
 */
public class ImageMatchManager {
    //唯一性
    private static volatile ImageMatchManager instance;
    //自带的Timer,三秒之后进入
    private Timer timer;
    MatchTimerTask timerTask;
    //维护一个匹配列表
    ArrayList<Song> pendingSongs = new ArrayList<>();
    //已匹配列表
    public HashSet<String> matchedKeys = new HashSet<>();
    //当前是否可以安排新任务(初始化是true)
    boolean canSchedule = true;

    private ImageMatchManager() {
        // Passing true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
    }


    //单例模式,注意使用了synchronized避免多线程同步
    public static ImageMatchManager getInstance() {
        if (instance == null) {
            synchronized (ImageMatchManager.class) {
                if (instance == null) {
                    instance = new ImageMatchManager();
                }
            }
        }
        return instance;
    }

    //添加歌曲到待匹配列表中
    public void addSong(Song song) {
        if (song == null) {
            return;
        }
        // The lock on pendingSongs guards both the list and canSchedule, and MatchTimerTask takes
        // the same lock.
        synchronized (pendingSongs) {
            Logger.info("QtImageMatchManager", "add song : " + song);
            pendingSongs.add(song);
            if (canSchedule) {//初始化为TRUE
                canSchedule = false;//避免重复安排任务
                scheduleFlush();
            }
        }
    }

    //开始任务
    private void scheduleFlush() {
        timerTask = new MatchTimerTask(this);
        timer.schedule(timerTask, 3000l);
    }

    public void addMatchedKey(String imageKey) {
        matchedKeys.add(imageKey);
    }

    public boolean isMatched(String imageKey) {
        return matchedKeys.contains(imageKey);
    }
}
