package com.garlevel.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays the game's sounds from the assets: id 0 is the in-game music, 1-8 are effects (6 win,
 * 7 lose, 8 horse jump, the others pickups and hits), and the title track is the menu music.
 * The sound switch silences the effects, the music switch the in-game music and the title track.
 * One player per sound, made on its first use; a sound asked for again while playing starts over.
 * isPlaying(9) tells whether the title track plays.
 */
public class SoundManager {

	private static final String TAG = "SoundManager";
	private static final int MUSIC = 0;
	private static final int TITLE = 9;
	private static final String[] FILES = { "sound_0.wav", "sound_1.wav", "sound_2.wav",
			"sound_3.wav", "sound_4.wav", "sound_5.wav", "sound_6.wav", "sound_7.wav",
			"sound_8.wav", "title.wav" };

	private static SoundManager instance;
	private final MediaPlayer[] players = new MediaPlayer[FILES.length];
	private boolean soundOff;
	private boolean bgSoundOff;
	/**
	 * The title track was asked for and not stopped since, so turning the music on plays it.
	 */
	private boolean titleWanted;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void playSound(int id) {
		playSound(id, false);
	}

	/**
	 * Does nothing while the switch of that sound (music for id 0, sound for the others) is off.
	 */
	public void playSound(int id, boolean loop) {
		if (id == MUSIC ? bgSoundOff : soundOff) {
			return;
		}
		play(id, loop);
	}

	/**
	 * Stops every sound, the title track too.
	 */
	public void stopSound() {
		titleWanted = false;
		for (int i = 0; i < players.length; i++) {
			stop(i);
		}
	}

	public void stopSound(int id) {
		stop(id);
	}

	public boolean isPlaying(int id) {
		return players[id] != null && players[id].isPlaying();
	}

	/**
	 * Loops the title track; with the music off it starts when the music is turned on. Asking
	 * while it plays changes nothing.
	 */
	public void playTitleTrack() {
		titleWanted = true;
		if (!bgSoundOff && !isPlaying(TITLE)) {
			play(TITLE, true);
		}
	}

	public void stopTitleTrack() {
		titleWanted = false;
		stop(TITLE);
	}

	public boolean isSoundOff() {
		return soundOff;
	}

	public boolean isBgSoundOff() {
		return bgSoundOff;
	}

	public boolean isMusicOff() {
		return bgSoundOff;
	}

	/**
	 * Turns the effects off, stopping those playing, or on again.
	 */
	public void soundSwitchToggle() {
		soundOff = !soundOff;
		if (soundOff) {
			for (int i = MUSIC + 1; i < TITLE; i++) {
				stop(i);
			}
		}
	}

	/**
	 * Turns the music off, stopping it, or on again, restarting the title track when it was
	 * asked for; the in-game music is started again by the game.
	 */
	public void bgSoundSwitchToggle() {
		bgSoundOff = !bgSoundOff;
		if (bgSoundOff) {
			stop(MUSIC);
			stop(TITLE);
		} else if (titleWanted) {
			play(TITLE, true);
		}
	}

	private void play(int id, boolean loop) {
		MediaPlayer player = players[id];
		try {
			if (player == null) {
				AssetFileDescriptor fd = GameActivity.getInstance().getAssets().openFd(FILES[id]);
				player = new MediaPlayer();
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
				player.prepare();
				players[id] = player;
			}
			player.setLooping(loop);
			if (player.isPlaying()) {
				player.seekTo(0);
			} else {
				player.start();
			}
		} catch (Exception e) {
			Log.w(TAG, "Cannot play " + FILES[id] + ": " + e);
		}
	}

	/**
	 * Pauses and rewinds rather than stops, so the player stays prepared for the next play.
	 */
	private void stop(int id) {
		if (isPlaying(id)) {
			players[id].pause();
			players[id].seekTo(0);
		}
	}
}
