/*
 * Checks the response item models and their helpers. SingerImageUtil turns a search singer item or
 * a direct item into an Artist, with markup tags stripped and entities unescaped. Five Parcelable
 * items must keep every instance field through a Parcel round trip. ResponseFieldUtil parses ints
 * with a default and unescapes HTML entities in a single pass.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.business.imageloader.SingerImageUtil;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.util.ResponseFieldUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReplyModelTest {
    @Test
    public void searchResultsBecomeSingers() {
        SearchSingerItem item = new SearchSingerItem();
        item.singerID = 5;
        // The tags are removed and the text between them kept, so the name becomes Jay.
        item.singerName = "<em>Ja</em>y";
        item.albumNum = 3;
        item.songNum = 9;
        item.singerMID = "mid5";
        item.singerPic = "pic5";
        Artist artist = SingerImageUtil.fromSearchItem(item);
        assertEquals("5 Jay 3 9 mid5 pic5", artist.getId() + " " + artist.getName() + " " + artist.getAlbumNum()
                + " " + artist.getSongNum() + " " + artist.getMid() + " " + artist.getPicUrl());
        item.singerName = null;
        // A null name stays null rather than turning into an empty string.
        assertNull(SingerImageUtil.fromSearchItem(item).getName());

        SearchResultBodyDirectItem direct = new SearchResultBodyDirectItem();
        direct.id = "42";
        // The id given as the string "42" becomes the number 42, the tags are stripped, and &amp;
        // becomes &.
        direct.title = "<em>Tom</em> &amp; Co";
        direct.pic = "pic42";
        Artist fromDirect = SingerImageUtil.fromDirectItem(direct);
        assertEquals("42 Tom & Co pic42", fromDirect.getId() + " " + fromDirect.getName() + " " + fromDirect.getPicUrl());
    }

    /** Every field set to a value of its own, written to a Parcel and read back through CREATOR. */
    private static <T extends Parcelable> void assertRoundTrip(T item, Parcelable.Creator<T> creator) throws Exception {
        // Static fields such as CREATOR are skipped. getDeclaredFields covers only the fields
        // declared in the item's own class.
        ArrayList<Field> fields = new ArrayList<>();
        for (Field field : item.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        for (int i = 0; i < fields.size(); i++) {
            Class<?> type = fields.get(i).getType();
            // Each field gets a value of its own: a String gets the field's name, a long gets i *
            // 10000000000 + 1 (for i = 2 that is 20000000001, beyond int range, so a write or read
            // as int would show), an int gets i + 1, and any other type gets a one-element list
            // holding the name.
            fields.get(i).set(item, type == String.class ? fields.get(i).getName() : type == long.class
                    ? (Object) (i * 10000000000L + 1) : type == int.class ? (Object) (i + 1)
                    : new ArrayList<>(Collections.singletonList(fields.get(i).getName())));
        }
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the Parcel before reading, since writing left the position at the end.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        for (Field field : fields) {
            // The field's name is the assertion message, so a failure names the field that was
            // lost.
            assertEquals(field.getName(), field.get(item), field.get(copy));
        }
    }

    @Test
    public void replyModelsSurviveAParcelRoundTrip() throws Exception {
        assertRoundTrip(new PlayerBgUrlItem(), PlayerBgUrlItem.CREATOR);
        assertRoundTrip(new SearchResultItemAlbum(), SearchResultItemAlbum.CREATOR);
        assertRoundTrip(new SearchResultItemSonglist(), SearchResultItemSonglist.CREATOR);
        assertRoundTrip(new SearchResultItemMV(), SearchResultItemMV.CREATOR);
        assertRoundTrip(new SearchResultBodyDirectItem(), SearchResultBodyDirectItem.CREATOR);
    }

    @Test
    public void displayTextAndFlagRules() {
        // Surrounding spaces are trimmed, while text that isn't a number, or null, gives the
        // default.
        assertEquals(7, ResponseFieldUtil.parseInt(" 7 ", 0));
        assertEquals(5, ResponseFieldUtil.parseInt("x", 5));
        assertEquals(3, ResponseFieldUtil.parseInt(null, 3));
        assertNull(ResponseFieldUtil.unescape(null));
        // Entities are replaced in one pass, so &amp;lt; becomes &lt; and not <, while the decimal
        // references &#39; and &#20320; become their characters.
        assertEquals("<b> \"q\" 's' 's' \u4f60 &lt;", ResponseFieldUtil.unescape("&lt;b&gt; &quot;q&quot; &#39;s&#39; &apos;s&apos; &#20320; &amp;lt;"));

        SearchResultItemAlbum album = new SearchResultItemAlbum();
        album.name = "Tom &amp; Jerry";
        album.singer = "A &amp; B";
        // The getters return unescaped text, while the raw fields keep the entities.
        assertEquals("Tom & Jerry", album.getName());
        assertEquals("A & B", album.getSinger());
        SearchResultItemSonglist list = new SearchResultItemSonglist();
        list.dissname = "&#39;90s";
        assertEquals("'90s", list.getDissname());

        SearchResultBodyDirectItem direct = new SearchResultBodyDirectItem();
        direct.tribe = "1";
        direct.ticket = "2";
        // A flag reads true for "1", and false for "2" or null.
        assertTrue(direct.hasTribe());
        assertFalse(direct.hasTicket());
        direct.tribe = null;
        assertFalse(direct.hasTribe());
    }
}
