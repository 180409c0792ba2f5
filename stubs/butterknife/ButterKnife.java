// Stand-in for ButterKnife: sets each @BindView field of the target to the view of that id.
package butterknife;

import android.view.View;

import java.lang.reflect.Field;

public class ButterKnife {
    public static void a(Object target, View source) {
        for (Field field : target.getClass().getDeclaredFields()) {
            BindView bind = field.getAnnotation(BindView.class);
            if (bind == null) continue;
            try {
                field.setAccessible(true);
                // Missing views stay null; ButterKnife throws.
                field.set(target, source.findViewById(bind.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
