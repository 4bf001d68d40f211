/*
 * Loads the live stream and the live TV ad through use cases, logs ad actions, and publishes
 * results through two single-event streams. Each call hands a use case, its input, a success block
 * and a failure block to collectResult. Every failure block forwards the message and numeric code
 * to handleFailure.
 */
package app.ui.livetv;

import app.ui.base.BaseViewModel;
import app.result.SingleEventLiveData;
import app.ad.dao.AdLiveTvDao;
import app.tv.client.data.model.live.LiveStream;
import app.tv.client.data.di.request.AdLogRequest;
import app.domain.ad.GetAdLiveTvUseCase;
import app.domain.ad.SetLogAdLiveTvUseCase;
import app.domain.livetv.GetLiveTvUseCase;
import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveTvViewModel
extends BaseViewModel {
    public final GetAdLiveTvUseCase adLiveTvUseCase;
    public final SingleEventLiveData<AdLiveTvDao> adLiveTvResult;
    public final GetLiveTvUseCase liveTvUseCase;
    public final SetLogAdLiveTvUseCase logAdLiveTvUseCase;
    public final SingleEventLiveData<LiveStream> liveTvResult;

    public LiveTvViewModel(GetLiveTvUseCase getLiveTvUseCase, GetAdLiveTvUseCase getAdLiveTvUseCase, SetLogAdLiveTvUseCase setLogAdLiveTvUseCase) {
        this.liveTvUseCase = getLiveTvUseCase;
        this.adLiveTvUseCase = getAdLiveTvUseCase;
        this.logAdLiveTvUseCase = setLogAdLiveTvUseCase;
        this.liveTvResult = new SingleEventLiveData<>();
        this.adLiveTvResult = new SingleEventLiveData<>();
    }

    public final void logAdAction(AdLiveTvDao ad, String action) {
        // The ad id is sent as text, so an id of 42 becomes "42". A null ad throws here before any
        // request starts.
        AdLogRequest request = new AdLogRequest(String.valueOf(ad.id), action);
        Function2 failureBlock = (message, code) -> {
            // The code arrives boxed, so it is cast to Number before intValue.
            handleFailure((String) message, ((Number) code).intValue());
            return Unit.INSTANCE;
        };
        // AdStatusMapper discards the success output, so only failures reach the screen, through
        // handleFailure.
        ExtensionsKt.collectResult(this, this.logAdLiveTvUseCase, request, AdStatusMapper.INSTANCE, failureBlock);
    }

    public final SingleEventLiveData<AdLiveTvDao> getAdLiveTvResult() {
        return this.adLiveTvResult;
    }

    public final SingleEventLiveData<LiveStream> getLiveTvResult() {
        return this.liveTvResult;
    }

    public final void loadAdLiveTv() {
        Function1 successBlock = adLiveTv -> {
            // The result is posted rather than set, unlike the stream in loadLiveTv.
            this.adLiveTvResult.postValue((AdLiveTvDao) adLiveTv);
            return Unit.INSTANCE;
        };
        Function2 failureBlock = (message, code) -> {
            handleFailure((String) message, ((Number) code).intValue());
            return Unit.INSTANCE;
        };
        // The use case takes no real input, so the same Unit value that the blocks return is
        // passed as its parameter.
        ExtensionsKt.collectResult(this, this.adLiveTvUseCase, Unit.INSTANCE, successBlock, failureBlock);
    }

    public final void loadLiveTv() {
        // Loading is switched on before the request and switched off only in the success block.
        this.setLoading(true);
        Function1 successBlock = liveStream -> {
            // The stream is published before loading is cleared.
            this.liveTvResult.setValue((LiveStream) liveStream);
            this.setLoading(false);
            return Unit.INSTANCE;
        };
        Function2 failureBlock = (message, code) -> {
            handleFailure((String) message, ((Number) code).intValue());
            return Unit.INSTANCE;
        };
        ExtensionsKt.collectResult(this, this.liveTvUseCase, Unit.INSTANCE, successBlock, failureBlock);
    }
}
