package media;

/** Something the audio player can play: its stream address, title, icon and kind. */
public interface Playable {
    String getPlayerUrl();

    String getPlayerTitle();

    String getPlayerIcon();

    int getType();
}
