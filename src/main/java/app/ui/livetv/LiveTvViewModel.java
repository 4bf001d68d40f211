package app.ui.livetv;

import app.ui.base.BaseViewModel;
import app.result.SingleEventLiveData;
import app.ad.dao.AdLiveTvDao;
import app.video.client.data.model.livetv.LiveStream;
import app.video.client.data.request.ad.AdLogRequest;
import app.video.client.data.usecase.ad.GetAdLiveTvUseCase;
import app.video.client.data.usecase.ad.SetLogAdLiveTvUseCase;
import app.video.client.data.usecase.livetv.GetLiveTvUseCase;
import g.f.a.b.p1.c0;

import n.w.b.l_2;
import n.w.b.p_2;

/**
 * Exposes live stream and ad results and loads them through the injected use cases; each failure
 * is routed to handleFailure with its message and numeric code.
 */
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

    /**
     * Sends the ad id as a string together with the action. The returned status is dropped by
     * AdStatusMapper. ad must not be null because its id is read first.
     */
    public final void logAdAction(AdLiveTvDao ad, String action) {
        AdLogRequest request = new AdLogRequest(String.valueOf(ad.id), action);
        p_2 failureBlock = (message, code) -> {
            handleFailure((String) message, ((Number) code).intValue());
            return n.p_2.a;
        };
        c0.a(this, this.logAdLiveTvUseCase, request, AdStatusMapper.INSTANCE, failureBlock);
    }

    public final SingleEventLiveData<AdLiveTvDao> getAdLiveTvResult() {
        return this.adLiveTvResult;
    }

    public final SingleEventLiveData<LiveStream> getLiveTvResult() {
        return this.liveTvResult;
    }

    /**
     * Unlike loadLiveTv, this does not change the loading flag on either path.
     */
    public final void loadAdLiveTv() {
        l_2 successBlock = adLiveTv -> {
            this.adLiveTvResult.b((AdLiveTvDao) adLiveTv);
            return n.p_2.a;
        };
        p_2 failureBlock = (message, code) -> {
            handleFailure((String) message, ((Number) code).intValue());
            return n.p_2.a;
        };
        // The use case takes no real input, so the same n.p_2.a value that the blocks return is
        // passed as its parameter.
        c0.a(this, this.adLiveTvUseCase, n.p_2.a, successBlock, failureBlock);
    }

    public final void loadLiveTv() {
        // Set before the request starts. Only the success block here turns it back off.
        this.setLoading(true);
        l_2 successBlock = liveStream -> {
            this.liveTvResult.a((LiveStream) liveStream);
            this.setLoading(false);
            return n.p_2.a;
        };
        p_2 failureBlock = (message, code) -> {
            handleFailure((String) message, ((Number) code).intValue());
            return n.p_2.a;
        };
        c0.a(this, this.liveTvUseCase, n.p_2.a, successBlock, failureBlock);
    }
}
