/*
 * Holds one shared PlayerView so only one media shape plays at a time. play pauses whatever is
 * playing, reports that through the previous caller's callback, then attaches and starts the new
 * player. The other methods dereference playerView with !!, so play must run first.
 */
package com.zoho.shapes.util

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

object PlayerViewSingleton {
	var playerView: PlayerView? = null
	val handler = Handler(Looper.getMainLooper())
	var shapeId = ""
	/**
	 * The last play caller's callback; a later play invokes it with false and the paused position.
	 */
	var oldCurrentPlayerDataCallback = { _: Boolean, _: Long -> }
	fun getIsPlaying() = playerView?.let { (it.player as ExoPlayer).isPlaying } ?: false
	fun getProgress(currentPlayerProgress: (currentPosition: Long, bufferPosition: Long) -> Unit) {
		playerView?.let {
			val exoPlayer = it.player as ExoPlayer
			val progress = exoPlayer.currentPosition
			val bufPosition = exoPlayer.bufferedPosition
			currentPlayerProgress.invoke(progress, bufPosition)
		}
	}
	fun getExoPlayer() = playerView!!.player as ExoPlayer
	fun playFromUi(seekToPos: Float = 0f) {
		val exoPlayer = playerView!!.player as ExoPlayer
		// Zero means no seek, so position 0 cannot be requested explicitly here.
		if (seekToPos != 0f) exoPlayer.seekTo(seekToPos.toLong())
		exoPlayer.playWhenReady = true
	}
	fun play(context: Context, shapeId: String, simpleExoPlayer: ExoPlayer, currentPosition: Long, currentPlayerDataCallback: (isPlaying: Boolean, currentPosition: Long) -> Unit) {
		if (playerView != null) {
			val exoPlayer = playerView!!.player as ExoPlayer
			if (exoPlayer.isPlaying) {
				exoPlayer.pause()
				val oldPos = exoPlayer.currentPosition
				oldCurrentPlayerDataCallback.invoke(false, oldPos)
			}
		} else playerView = PlayerView(context.applicationContext)
		oldCurrentPlayerDataCallback = currentPlayerDataCallback
		// The player is attached only when shapeId changes; for the same id the already-attached
		// player stays in the view.
		if (this.shapeId != shapeId) {
			this.shapeId = shapeId
			playerView!!.player = simpleExoPlayer
		}
		simpleExoPlayer.seekTo(currentPosition)
		simpleExoPlayer.playWhenReady = true
		currentPlayerDataCallback.invoke(true, currentPosition)
	}
	fun pause(currentPlayerDataCallback: (isPlaying: Boolean, currentPosition: Long) -> Unit) {
		val exoPlayer = playerView!!.player as ExoPlayer
		exoPlayer.pause()
		currentPlayerDataCallback.invoke(false, exoPlayer.currentPosition)
	}
}
