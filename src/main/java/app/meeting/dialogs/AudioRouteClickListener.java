/*
 * Handles a tap on an item in AudioSelectFragment's audio route list. It looks up the tapped item
 * in the fragment's adapter, and when that item's source type differs from ConfUI's current one
 * and a conference activity is present, it may set the preferred loudspeaker status and ask ConfUI
 * to switch output. The switch happens only when the playback stream, device and call conditions
 * on the earpiece path all hold. After that, whether or not anything switched, it posts the
 * fragment's delayedTask on the fragment's handler with a 200 ms delay.
 */
package app.meeting.dialogs;

import android.view.View;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;

import org.webrtc.voiceengine.VoiceEnginContext;
import org.webrtc.voiceengine.VoiceEngineCompat;

import app.conf.call.ConfCallUtil;
import app.util.widget.recycler.listener.ItemClickListener;
import us.zoom.androidlib.util.HeadsetUtil;

public class AudioRouteClickListener implements ItemClickListener {
  public final AudioSelectFragment host;

  public AudioRouteClickListener(AudioSelectFragment host) {
    this.host = host;
  }

  @Override
  public void onItemClick(View view, int position) {
    AudioSelectFragment.AudioRouteAdapter adapter = host.adapter;
    AudioSelectFragment.AudioRouteItem audioDevice = null;
    // The bounds check stops out-of-range positions, such as -1 or an index past the end after the
    // list shrinks, from reaching items.get; such taps do nothing.
    if (position < adapter.getItemCount() && position >= 0) {
      audioDevice = adapter.items.get(position);
    }

    if (audioDevice != null) {
      int audioSource = ConfUI.getInstance().getCurrentAudioSourceType();
      if (audioDevice.sourceType != audioSource) {
        ConfActivity activity = host.getConfActivity();
        if (activity != null) {
          long audioType = ConfCallUtil.getAudioTypeOrDefault();
          int audioSourceType = audioDevice.sourceType;
          AudioSessionMgr audioSessionMgr = ConfMgr.getInstance().getAudioObj();
          if (audioSessionMgr != null) {
            boolean isUseEarpiece = false;
            int type = VoiceEnginContext.getSelectedPlayerStreamType();
            // Stream type 0 always counts as earpiece use; a negative type counts only while the
            // call is off hook, and a positive one never does.
            if (type == 0 || (type < 0 && ConfUI.getInstance().isCallOffHook())) {
              isUseEarpiece = true;
            }
            boolean hasEarpiece = VoiceEngineCompat.isFeatureTelephonySupported(activity);
            HeadsetUtil headsetUtil = HeadsetUtil.c();
            boolean hasHeadset = headsetUtil.c || headsetUtil.d;
            if (isUseEarpiece && (hasEarpiece || hasHeadset) &&
                (audioType == 0L || ConfUI.getInstance().isCallOffHook())) {
              // Source types 1 and 2, or type 3 while headsetUtil.c is set, give status 0; any
              // other type, such as 3 with headsetUtil.c false, gives status 1.
              if (audioSourceType == 3 && headsetUtil.c ||
                  audioSourceType == 2 ||
                  audioSourceType == 1) {
                audioSessionMgr.setPreferedLoudSpeakerStatus(0);
              } else {
                audioSessionMgr.setPreferedLoudSpeakerStatus(1);
              }
              //change audio output
              ConfUI.getInstance().changeAudioOutput(audioSourceType);
            }
          }

          // This runs whenever the activity exists and the source changed, even when the audio
          // manager was null or the conditions skipped the switch.
          host.handler.postDelayed(host.delayedTask, 200L);
        }
      }
    }
  }
}
