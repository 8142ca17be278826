package dradarel;

import android.os.Build;
import ripplebase.RippleFactoryBase;
import rippleapi.LegacyDradaRel;
import rippleapi.DradaRel;
import ripplemodern.ModernDradaRel;

public class RippleFactory extends RippleFactoryBase {
    @Override
    public final DradaRel create() {
        // A null sdkInt counts as new enough, so an unknown version gets ModernDradaRel.
        Integer sdkInt = BuildInfo.sdkInt;
        return (sdkInt == null || sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ?
                new ModernDradaRel() :
                new LegacyDradaRel();
    }
}
