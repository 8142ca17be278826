package app.rooms.ui;

import com.bellenor.diamonds.data.dto.game.GameTypeDto;
import com.bellenor.diamonds.data.dto.setting.SettingDto;
import com.bellenor.diamonds.ui.screens.live.LiveViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;


/**
 * Puts the live room type from the settings' game types into the room type state and loads
 * the rooms of that type.
 */
public final class LiveSettingSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel viewModel;

    public LiveSettingSync(LiveViewModel vm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        SettingDto setting = (SettingDto)this.viewModel.settings.getValue();
        // Any null along setting, game type or live type makes this a no-op.
        if (setting != null) {
            GameTypeDto gameTypeDto = setting.getGameTypeDto();
            if (gameTypeDto != null) {
                String live = gameTypeDto.getLive();
                if (live != null) {
                    MutableStateFlow inputState;
                    Object current;
                    // Retries compareAndSet until it wins, so a concurrent writer cannot make the
                    // update vanish.
                    do {
                        inputState = this.viewModel.roomTypeState;
                        current = inputState.getValue();
                    } while (!inputState.compareAndSet(current, live));

                    // Loaded after the state holds the type, so both name the same type.
                    this.viewModel.loadByType(live);
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new LiveSettingSync(this.viewModel, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs synchronously with Unit as the resume value; the result is always Unit.
        LiveSettingSync sync = (LiveSettingSync)this.create(p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }
}
