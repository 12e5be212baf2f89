package unnamed;

import java.util.Set;

/**
 * An observer of global snapshot applies, by kind: 9 flushes a ChangeRecorder (owner), 10 adds the
 * written states to a RecomposerCore's invalidations, 11 tells an ObserverManager of them.
 */
public final class ApplyObserver implements Action2 {
    public final int kind;
    public final Object owner;

    public ApplyObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        // Any other kind does nothing and still returns Unit.
        switch (kind) {
            case 9:
                ((ChangeRecorder) owner).flush();
                break;
            case 10:
                RecomposerCore recomposer = (RecomposerCore) owner;
                // The invalidations are added only while holding stateLock.
                synchronized (recomposer.stateLock) {
                    recomposer.invalidations.addAll((Set) changed);
                }
                break;
            case 11:
                ((ObserverManager) owner).changed((Set) changed);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
