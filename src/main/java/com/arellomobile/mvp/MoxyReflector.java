/*
 * Keeps three static lookup tables that the static initializer fills once and the three static
 * getters only read afterwards. Each getter is a plain exact-class HashMap lookup, so a subclass
 * of a key, or any unregistered class, yields null. View classes map to lists holding one
 * $$PresentersBinder each. Presenter classes map to ViewStateProvider objects whose getViewState
 * builds a fresh $$State on every call, and strategy classes map to one prebuilt instance. The
 * view table and the presenter table are independent: nothing here links a view class to a
 * presenter class.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zalnetra.bulletinplusandroid.mvp.adapter.MediaDetailPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AnnouncementPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BlogPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChapterListPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchInfoPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchListPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.EmbedVideoPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryListPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupGridPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupListPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.NotificationPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.PdfReaderPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.SplashPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPodcastPresenter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPresenter;
import com.zalnetra.bulletinplusandroid.mvp.view.AnnouncementFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.AnnouncementFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.AnnouncementView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPodcastFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPodcastFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPodcastView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleReadingPlanFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleReadingPlanFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleReadingPlanView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.BlogFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BlogFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.BlogView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.ChapterListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChapterListFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.ChapterListView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoActivity$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryDetailFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryDetailView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupGridFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupGridFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupGridView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupListFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupListView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragmentView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.MainView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.NotificationFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.NotificationFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.NotificationView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.ReadFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ReadFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.ReadView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.SplashFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.SplashFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.SplashView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastFragment$$PresentersBinder;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView$$State;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoView$$State;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hand-written stand-in for the class the Moxy annotation processor would generate. The Moxy
 * runtime creates it once (to see that it exists) and then asks it, through the static methods,
 * for the presenter binders of a view class, a new view state for a presenter class and the
 * shared instance of a state strategy.
 */
public final class MoxyReflector {
    /**
     * View class -> its PresenterBinder instances. MvpProcessor walks from the view's class up
     * its superclasses and takes the first class found here, so a class absent from the map must
     * give null (not an empty list) for the walk to go on.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    /**
     * Presenter class -> provider of its view state. Every presenter needs its own view state, so
     * the provider builds a new one on each call.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();

    /**
     * Strategy class -> the one instance shared by every view state. The strategies keep no state
     * of their own.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Arrays.<Object>asList needs the explicit type argument, because otherwise the list would
        // be inferred as a List of the binder class, which a List<Object> value cannot hold. The
        // list is fixed-size, so calling add or remove on what getPresenterBinders returns throws
        // UnsupportedOperationException.
        sPresenterBinders.put(AnnouncementFragment.class, Arrays.<Object>asList(new AnnouncementFragment$$PresentersBinder()));
        // Each view class gets its own list with exactly one binder instance. That instance is
        // created here once and shared by every later lookup of that class for the life of the
        // process.
        sPresenterBinders.put(AudioPodcastFragment.class, Arrays.<Object>asList(new AudioPodcastFragment$$PresentersBinder()));
        sPresenterBinders.put(BibleFragment.class, Arrays.<Object>asList(new BibleFragment$$PresentersBinder()));
        sPresenterBinders.put(BibleReadingPlanFragment.class, Arrays.<Object>asList(new BibleReadingPlanFragment$$PresentersBinder()));
        sPresenterBinders.put(BlogFragment.class, Arrays.<Object>asList(new BlogFragment$$PresentersBinder()));
        sPresenterBinders.put(BrowserFragment.class, Arrays.<Object>asList(new BrowserFragment$$PresentersBinder()));
        sPresenterBinders.put(ChapterListFragment.class, Arrays.<Object>asList(new ChapterListFragment$$PresentersBinder()));
        sPresenterBinders.put(ChurchInfoFragment.class, Arrays.<Object>asList(new ChurchInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(ChurchListFragment.class, Arrays.<Object>asList(new ChurchListFragment$$PresentersBinder()));
        // Activities are registered the same way as fragments, since the key is just the exact
        // Class object and nothing checks what kind of view it is.
        sPresenterBinders.put(EmbedVideoActivity.class, Arrays.<Object>asList(new EmbedVideoActivity$$PresentersBinder()));
        sPresenterBinders.put(GalleryDetailFragment.class, Arrays.<Object>asList(new GalleryDetailFragment$$PresentersBinder()));
        sPresenterBinders.put(GalleryFragment.class, Arrays.<Object>asList(new GalleryFragment$$PresentersBinder()));
        sPresenterBinders.put(GalleryListFragment.class, Arrays.<Object>asList(new GalleryListFragment$$PresentersBinder()));
        sPresenterBinders.put(GroupGridFragment.class, Arrays.<Object>asList(new GroupGridFragment$$PresentersBinder()));
        sPresenterBinders.put(GroupListFragment.class, Arrays.<Object>asList(new GroupListFragment$$PresentersBinder()));
        // If the same class were put twice, the HashMap would keep only the later list; every key
        // in this block appears once.
        sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(MainFragment.class, Arrays.<Object>asList(new MainFragment$$PresentersBinder()));
        sPresenterBinders.put(MediaDetailFragment.class, Arrays.<Object>asList(new MediaDetailFragment$$PresentersBinder()));
        sPresenterBinders.put(NotificationFragment.class, Arrays.<Object>asList(new NotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(PdfReaderFragment.class, Arrays.<Object>asList(new PdfReaderFragment$$PresentersBinder()));
        sPresenterBinders.put(ReadFragment.class, Arrays.<Object>asList(new ReadFragment$$PresentersBinder()));
        sPresenterBinders.put(SplashFragment.class, Arrays.<Object>asList(new SplashFragment$$PresentersBinder()));
        sPresenterBinders.put(VideoFragment.class, Arrays.<Object>asList(new VideoFragment$$PresentersBinder()));
        // The order of these puts does not matter, because HashMap keeps no order and every lookup
        // is by key.
        sPresenterBinders.put(VideoPodcastFragment.class, Arrays.<Object>asList(new VideoPodcastFragment$$PresentersBinder()));

        // Each provider is an anonymous ViewStateProvider. Storing a factory rather than a ready
        // view state means two presenters of the same class never share one, because each call
        // runs new.
        sViewStateProviders.put(AnnouncementPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                // Example: two calls of getViewState(AnnouncementPresenter.class) return two
                // distinct AnnouncementView$$State objects, since this line runs on each call.
                return new AnnouncementView$$State();
            }
        });
        sViewStateProviders.put(AudioPodcastPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new AudioPodcastView$$State();
            }
        });
        sViewStateProviders.put(BiblePresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new BibleView$$State();
            }
        });
        sViewStateProviders.put(BibleReadingPlanPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new BibleReadingPlanView$$State();
            }
        });
        sViewStateProviders.put(BlogPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new BlogView$$State();
            }
        });
        sViewStateProviders.put(BrowserPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new BrowserView$$State();
            }
        });
        sViewStateProviders.put(ChapterListPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new ChapterListView$$State();
            }
        });
        sViewStateProviders.put(ChurchInfoPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new ChurchInfoView$$State();
            }
        });
        sViewStateProviders.put(ChurchListPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new ChurchListView$$State();
            }
        });
        // The return type only promises some MvpViewState of an MvpView; nothing here checks that
        // the $$State class built matches the presenter key.
        sViewStateProviders.put(EmbedVideoPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new EmbedVideoView$$State();
            }
        });
        sViewStateProviders.put(GalleryDetailPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new GalleryDetailView$$State();
            }
        });
        sViewStateProviders.put(GalleryListPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new GalleryListView$$State();
            }
        });
        sViewStateProviders.put(GalleryPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new GalleryView$$State();
            }
        });
        sViewStateProviders.put(GroupGridPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new GroupGridView$$State();
            }
        });
        sViewStateProviders.put(GroupListPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new GroupListView$$State();
            }
        });
        // MainFragmentPresenter and MainPresenter are separate keys with separate $$State classes,
        // so each gets its own kind of view state.
        sViewStateProviders.put(MainFragmentPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new MainFragmentView$$State();
            }
        });
        sViewStateProviders.put(MainPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new MainView$$State();
            }
        });
        sViewStateProviders.put(MediaDetailPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new MediaDetailView$$State();
            }
        });
        sViewStateProviders.put(NotificationPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new NotificationView$$State();
            }
        });
        sViewStateProviders.put(PdfReaderPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new PdfReaderView$$State();
            }
        });
        sViewStateProviders.put(ReadPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new ReadView$$State();
            }
        });
        sViewStateProviders.put(SplashPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new SplashView$$State();
            }
        });
        sViewStateProviders.put(VideoPodcastPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new VideoPodcastView$$State();
            }
        });
        // This is the last provider; getViewState below returns null for any presenter class not
        // put in this block.
        sViewStateProviders.put(VideoPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState<? extends MvpView> getViewState() {
                return new VideoView$$State();
            }
        });

        // Strategies are built once here, so every getStrategy call for one of these five classes
        // returns this same object.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
        // A strategy class outside these five is not found, and that includes a subclass of one of
        // them, because the lookup is by exact class.
        sStrategies.put(SingleStateStrategy.class, new SingleStateStrategy());
    }

    /**
     * Returns the binders registered for exactly this class, or null when it has none.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // No superclass walk happens here, so a subclass of a registered fragment gets null. Each
        // call returns the same stored list object. The map is filled during class initialization,
        // which the JVM completes before any static method runs, so every thread sees all entries.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns a new view state (an MvpViewState that implements the presenter's view), or null
     * for an unknown presenter class.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The Object return type leaves the cast to the caller, while the provider itself returns
        // an MvpViewState.
        ViewStateProvider viewStateProvider = sViewStateProviders.get(presenterClass);
        // An unregistered presenter class ends here with null instead of an exception.
        if (viewStateProvider == null) {
            return null;
        }
        // This delegates to the provider, so each call yields a new view state object.
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the shared strategy instance, or null so that ViewCommands creates one itself.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        // Every call with the same class returns the same instance. A null argument also gives
        // null, since no null key is ever put.
        return sStrategies.get(strategyClass);
    }
}
