// Stand-in for the app's own backend: the operators' video subsidies (a test's videoSubsidy call), each for one man's video calls with one woman; her row on his home lists carries showVideoGuideAni while it lasts, and VIDEO_SUBSIDY_END sent to him ends all of his; computed from this part's in-memory state.
package standin.backend;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app names no rule for who is subsidised: the list row's flag (UserBean.showVideoGuideAni) is
 * per woman, and the end (VIDEO_SUBSIDY_END, to him) is his alone, so the operators' word names
 * each pair. His list refresh clears the app's ended flag, so an ended subsidy is no longer served.
 */
final class VideoSubsidy {
    private static final Map<State, Set<String>> BY_STATE = new WeakHashMap<>();

    private static synchronized Set<String> of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new HashSet<>());
    }

    /** The operators subsidise the man's video calls with the woman. */
    static void grant(State s, long manId, long womanId) {
        of(s).add(manId + ":" + womanId);
    }

    /** Whether the row's user is a woman whose video calls with the viewer are subsidised. */
    static boolean applies(State s, State.User viewer, State.User row) {
        return of(s).contains(viewer.id + ":" + row.id);
    }

    /** VIDEO_SUBSIDY_END to a user ends each of their subsidies. */
    static void sent(State s, State.User to, String type) {
        if (to != null && "VIDEO_SUBSIDY_END".equals(type)) of(s).removeIf(pair -> pair.startsWith(to.id + ":"));
    }
}
