/*
 * Asks the server, one song at a time, for each song's album and singer mids, saves them on the
 * song and in SongTable, and reports which songs succeeded.
 */
package com.tencent.qqmusiclocalplayer.business.match;

import com.tencent.common.util.Logger;
import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.business.imageloader.ImageUrlFetcher;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.network.response.model.AlbumInfo;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

import java.io.File;
import java.util.ArrayList;

//向服务器匹配歌曲的专辑和歌手mid
public class SongMatcher {
    private static final SongMatcher instance = new SongMatcher();

    public interface MatchListener {
        //匹配到的歌曲
        void onMatchFinished(ArrayList<Song> matched);
    }

    public static SongMatcher getInstance() {
        return instance;
    }

    /**
     * 逐首查询，找到的mid存入歌曲和SongTable，完成后通知listener(可为null)。
     *
     * @param matchAlbum  保存专辑mid
     * @param matchSinger 保存歌手mid
     */
    public void matchSongs(ArrayList<Song> songs, MatchListener listener, boolean matchAlbum, boolean matchSinger) {
        SongTable table = new SongTable(MusicApplication.getContext());
        ArrayList<Song> matched = new ArrayList<>();
        for (Song song : songs) {
            try {
                String path = song.getFilePath();
                // The file name, such as "track01.mp3" from its full path, is sent as well,
                // letting the server fall back to it when name and singer do not match.
                AlbumInfo info = ImageUrlFetcher.requestInfo(song, path == null ? null : new File(path).getName());
                if (matchAlbum) {
                    song.setAlbumMid(info.getAlbumMid());
                }
                if (matchSinger) {
                    song.setSingerMid(info.getSingerMid());
                }
                // The update matches on file path, so it changes nothing for a song whose path has
                // no row in SongTable.
                table.updateMids(song);
                matched.add(song);
            } catch (Exception e) {
                // A failing song is logged and left out of the matched list; the loop goes on with
                // the next song.
                Logger.warn("SongMatcher", "not matched : " + song + " : " + e);
            }
        }
        if (listener != null) {
            // The listener gets only the songs whose query succeeded, possibly an empty list.
            listener.onMatchFinished(matched);
        }
    }
}
