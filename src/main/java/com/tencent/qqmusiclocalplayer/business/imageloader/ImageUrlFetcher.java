/*
 * Resolves album or singer picture URLs off the main thread and delivers them back on it. fetch
 * sets a placeholder, then a pooled worker runs findUrl, which tries in order the song's own mids,
 * the stored row for its file path, and finally a server query through requestInfo. requestInfo is
 * also used on its own by SongMatcher and throws on any network or parse failure. Every failure
 * ends as an empty string, never null.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.common.image.ImageUrlHelper;
import com.tencent.common.util.Logger;
import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.network.response.model.AlbumInfo;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//获取专辑/歌手图片地址：已知mid时直接拼出，否则向服务器查询
public class ImageUrlFetcher {
    private static final ImageUrlFetcher instance = new ImageUrlFetcher();
    /**
     * A cached pool makes or reuses one thread per concurrent fetch, with no upper limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ImageUrlFetcher getInstance() {
        return instance;
    }

    //在后台查找，主线程回调；找不到或网络失败时回调""
    public void fetch(ImageView view, final Song song, int placeholderRes, final int size, final int type,
                      final UrlCallback callback) {
        if (view != null && placeholderRes != 0) {
            // The placeholder is set at once on the calling thread, before any background work, so
            // the view does not keep showing an earlier picture.
            view.setImageResource(placeholderRes);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String url = findUrl(song, size, type);
                // A Handler on the main looper delivers the result on the UI thread, whatever
                // thread ran the lookup; callback must not be null.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUrlLoaded(url);
                    }
                });
            }
        });
    }

    private String findUrl(Song song, int size, int type) {
        // 已知mid(歌曲上或SongTable中)时直接拼出地址，SingerImage在mid为空时给null
        int pictureSize = type == 1 ? 1 : size;
        String url = new SingerImage(new ImageRequest(song, type), pictureSize).url;
        if (url == null) {
            // The stored row may hold mids saved by SongMatcher that this Song object lacks.
            Song row = new SongTable(MusicApplication.getContext()).getSongByPath(song.getFilePath());
            if (row != null) {
                url = new SingerImage(new ImageRequest(row, type), pictureSize).url;
            }
        }
        if (url == null) {
            try {
                // No file name is sent here, so the server matches by name, singer and album
                // alone.
                AlbumInfo info = requestInfo(song, null);
                if (type == 1) {
                    url = info.getAlbumUrl();
                } else {
                    SingerImage image = type == 2 ? SingerImageUtil.createMiniSinger(song, info)
                            : SingerImageUtil.createHdSinger(song, info);
                    url = image == null ? null : image.url;
                }
            } catch (Exception e) {
                // A failed query leaves url null, which the return below turns into "".
                Logger.warn("QtImageLoader", "no url for " + song + " : " + e);
            }
        }
        return url == null ? "" : url;
    }

    /**
     * 向服务器查询歌曲的mid和图片地址；带上文件名时，服务器在歌名和歌手对不上时也按文件名查找。
     * 没有找到时抛出FileNotFoundException
     */
    public static AlbumInfo requestInfo(Song song, String fileName) throws IOException {
        // encode turns null fields into empty values, so a song with no album still sends
        // "album=".
        String query = "name=" + encode(song.getName()) + "&singer=" + encode(song.getSinger())
                + "&album=" + encode(song.getAlbum());
        if (fileName != null) {
            query += "&file=" + encode(fileName);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ImageUrlHelper.getServerUrl() + "/song?" + query)
                .openConnection();
        // getInputStream throws when the server answers with an error status, so a missing song
        // surfaces as an exception; the finally block disconnects in every case.
        try (InputStream in = connection.getInputStream()) {
            XStream xStream = new XStream();
            // XStream is told to permit only the AlbumInfo type and to read its annotations, so
            // the root element "result" maps onto AlbumInfo.
            xStream.allowTypes(new Class[]{AlbumInfo.class});
            xStream.processAnnotations(AlbumInfo.class);
            return (AlbumInfo) xStream.fromXML(in);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) throws IOException {
        // UTF-8 percent-encoding; a space becomes "+".
        return URLEncoder.encode(text == null ? "" : text, "UTF-8");
    }
}
