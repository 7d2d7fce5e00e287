/*
 * Room entity for one row of the game table, holding catalogue data, download state and play state
 * as public fields with getters and setters. getDownloadUrl chooses the address a game is fetched
 * from. setTitle rebuilds pageUrl, a derived address that Room does not store because the field is
 * @Ignore.
 */
package app.db.entity;

import app.launcher.DownloadHelper;
import app.launcher.FileUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "game")
public class Game {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "uuu_id")
    public String uuuId;

    @ColumnInfo(name = "console")
    public String console;

    @ColumnInfo(name = "genre")
    public String genre;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "file_size")
    public String fileSize;

    @ColumnInfo(name = "region")
    public String region;

    @ColumnInfo(name = "conver")
    public String cover;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "download_link")
    public String downloadLink;

    /**
     * Passed as the key to each DownloadHelper lookup in getDownloadUrl.
     */
    @ColumnInfo(name = "game_pwd")
    public String gamePassword;

    @ColumnInfo(name = "file_name")
    public String fileName;

    /**
     * GameDao treats values above 2 as downloaded and below 2 as not; resetGame writes 0.
     */
    @ColumnInfo(name = "download_time_stamp")
    public long downloadTimeStamp;

    /**
     * Follows the same threshold as downloadTimeStamp for the recently played queries.
     */
    @ColumnInfo(name = "last_play_time_stamp")
    public long lastPlayTimeStamp;

    @ColumnInfo(name = "real_game_file")
    public String realGameFile;

    /**
     * Ties the row to the link-based download queries in GameDao; resetGame sets it back to NULL.
     */
    @ColumnInfo(name = "fetch_link")
    public String fetchLink;

    /**
     * Stored as an integer column, which the favorites query compares with 1.
     */
    @ColumnInfo(name = "is_fav")
    public boolean isFav;

    @ColumnInfo(name = "start_by")
    public String startBy;

    @ColumnInfo(name = "views")
    public long views;

    @ColumnInfo(name = "fav_time_stamp")
    public long favTimeStamp;


    @NonNull
    public String getUuuId() {
        return uuuId;
    }

    public String getConsole() {
        return console;
    }

    public String getGenre() {
        return genre;
    }

    public String getTitle() {
        return title;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getRegion() {
        return region;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public long getLastPlayTimeStamp() {
        return lastPlayTimeStamp;
    }

    public String getRealGameFile() {
        return realGameFile;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDownloadTimeStamp() {
        return downloadTimeStamp;
    }

    public String getPageUrl() {
        // pageUrl is not a column, so its value comes only from buildPageUrl run on this object.
        return pageUrl;
    }

    public String getFetchLink() {
        return fetchLink;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setUuuId(@NonNull String uuuId) {
        this.uuuId = uuuId;
    }

    public void setConsole(String console) {
        this.console = console;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLastPlayTimeStamp(long lastPlayTimeStamp) {
        this.lastPlayTimeStamp = lastPlayTimeStamp;
    }

    public void setRealGameFile(String realGameFile) {
        this.realGameFile = realGameFile;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setDownloadTimeStamp(long downloadTimeStamp) {
        this.downloadTimeStamp = downloadTimeStamp;
    }

    public void setFetchLink(String fetchLink) {
        this.fetchLink = fetchLink;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for null and for zero length, so each of the three fields must
        // hold at least one character.
        return !TextUtils.isEmpty(console)
                && !TextUtils.isEmpty(uuuId)
                && !TextUtils.isEmpty(fetchLink);
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }


    public void setGamePassword(String gamePassword) {
        this.gamePassword = gamePassword;
    }

    public String getDownloadFileName() {
        // Derived from downloadLink by FileUtils on each call; nothing is cached.
        return FileUtils.getLastSegment(downloadLink);
    }

    public String getDownloadLinkExtension() {
        return FileUtils.getExtension(downloadLink);
    }

    public String getDownloadUrl() {
        // Sources are tried in order. First comes a special address derived from gamePassword.
        // Otherwise DownloadHelper.sourceType 22 or 33 picks one of two console-based lookups. If
        // that yields nothing, or the source type is any other value, downloadLink is appended to
        // BASE_URL.
        String downloadUrl = DownloadHelper.getSpecialDownloadUrl(gamePassword);

        if (!TextUtils.isEmpty(downloadUrl)) {
            return downloadUrl;
        }

        int sourceType = DownloadHelper.sourceType;
        if (sourceType == 22) {
            downloadUrl = DownloadHelper.getRomDownloadUrl(console, gamePassword);

        } else if (sourceType == 33) {
            downloadUrl = DownloadHelper.getGitlabDownloadUrl(console, gamePassword);
        }


        if (!TextUtils.isEmpty(downloadUrl)) {
            return downloadUrl;
        }


        return DownloadHelper.BASE_URL + downloadLink;
    }

    @Ignore
    public String pageUrl;

    public void setFavTimeStamp(long timeStamp) {
        this.favTimeStamp = timeStamp;
    }

    public void setStartBy(String text) {
        this.startBy = text;
    }

    public void setViews(long number) {
        this.views = number;
    }

    public void setTitle(String title) {
        this.title = title;
        // Keeps pageUrl in step with the title on every change.
        buildPageUrl();
    }

    public void buildPageUrl() {
        // Example: title "Super Game (USA, Rev 1)" loses its parentheses and commas, giving "Super
        // Game USA Rev 1". Spaces then become hyphens, giving "Super-Game-USA-Rev-1", and
        // lowercasing gives "super-game-usa-rev-1". The result is appended to the fixed site
        // prefix; String.replace changes every occurrence, not just the first.
        pageUrl = title;
        pageUrl = pageUrl.replace("(", "");
        pageUrl = pageUrl.replace(")", "");
        pageUrl = pageUrl.replace(",", "");
        pageUrl = pageUrl.replace(" ", "-");
        pageUrl = pageUrl.toLowerCase();
        pageUrl = "https://www.gorser.com/" + pageUrl;

    }
}
