/*
 * Wires the app's object graph from a single Context. initialize chains providers together, most
 * wrapped in DoubleCheck so that each yields one shared instance for the component's lifetime. The
 * inject methods then hand those instances to activities, fragments, receivers and the widget
 * service. Building the component creates nothing: each object is made on the first get() of its
 * provider, which pulls its own dependencies through the same chain. WorkManager reaches the sync
 * worker through getWorkerFactory, whose map ties the worker class to its factory provider.
 */
package me.telveto.foreground.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import me.telveto.foreground.ForegroundListWidgetUpdater;
import me.telveto.foreground.WidgetRemoteViewsService;
import me.telveto.foreground.WidgetRemoteViewsService_MembersInjector;
import me.telveto.foreground.data.ForegroundDatabase;
import me.telveto.foreground.data.taskfilter.TaskFilterDao;
import me.telveto.foreground.data.taskfilter.TaskFilterRepository;
import me.telveto.foreground.data.taskfilter.TaskFilterRepository_Factory;
import me.telveto.foreground.data.tasks.TaskRepository;
import me.telveto.foreground.filter.FiltersFragment;
import me.telveto.foreground.filter.FiltersFragment_MembersInjector;
import me.telveto.foreground.filter.FiltersViewModel;
import me.telveto.foreground.filter.FiltersViewModel_Factory;
import me.telveto.foreground.network.RemoteTaskSource;
import me.telveto.foreground.network.TaskwarriorSyncWorker;
import me.telveto.foreground.network.TaskwarriorSyncWorker_Factory_Factory;
import me.telveto.foreground.receiver.AlarmReceiver;
import me.telveto.foreground.receiver.AlarmReceiver_MembersInjector;
import me.telveto.foreground.receiver.TaskBroadcastReceiver;
import me.telveto.foreground.receiver.TaskBroadcastReceiver_MembersInjector;
import me.telveto.foreground.settings.SettingsActivity;
import me.telveto.foreground.settings.SettingsActivity_MembersInjector;
import me.telveto.foreground.tasklist.MainActivity;
import me.telveto.foreground.tasklist.MainActivity_MembersInjector;
import me.telveto.foreground.tasklist.TaskDetailFragment;
import me.telveto.foreground.tasklist.TaskDetailFragment_MembersInjector;
import me.telveto.foreground.tasklist.TaskListFragment;
import me.telveto.foreground.tasklist.TaskListFragment_MembersInjector;
import me.telveto.foreground.tasklist.TaskViewModel;
import me.telveto.foreground.tasklist.TaskViewModel_Factory;
import me.telveto.foreground.util.NotificationRepository;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> bindContextProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RemoteTaskSource> provideRemoteTaskSourceProvider;

  private Provider<TaskRepository> provideTaskRepositoryProvider;

  private Provider<ForegroundDatabase> provideForegroundDatabaseProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get() asks the module for a DAO again.
   * Here it is read only by the scoped filter repository, which fetches it once.
   */
  private Provider<TaskFilterDao> provideTaskFilterDaoProvider;

  private Provider<TaskFilterRepository> taskFilterRepositoryProvider;

  /**
   * This is one scoped instance, shared by MainActivity, AlarmReceiver, TaskBroadcastReceiver, the
   * widget service and every sync worker factory.
   */
  private Provider<TaskViewModel> taskViewModelProvider;

  /**
   * This provider is unscoped, so each get() builds a new worker factory over the same scoped
   * notification repository and TaskViewModel.
   */
  private Provider<TaskwarriorSyncWorker.Factory> factoryProvider;

  private Provider<ForegroundListWidgetUpdater> provideForegroundListWidgetUpdaterProvider;

  /**
   * This provider is unscoped, so each fragment that asks ViewModelFactory for a FiltersViewModel
   * gets a new one, all backed by the same filter repository.
   */
  private Provider<FiltersViewModel> filtersViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The constructor is private, so the only way to get a component is builder().build(), which has
   * already checked the Context.
   */
  private DaggerApplicationComponent(Context bindContextParam) {

    initialize(bindContextParam);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>> mapOfClassOfAndProviderOfCustomWorkerFactory(
      ) {
    // The raw cast lets the worker factory provider sit under the CustomWorkerFactory value type.
    // The singleton map is immutable and holds exactly one key, TaskwarriorSyncWorker.
    return Collections.<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>>singletonMap(TaskwarriorSyncWorker.class, (Provider) factoryProvider);
  }

  /**
   * A new InjectableWorkerFactory and a new map are made on each call; only the providers inside
   * them are shared.
   */
  private InjectableWorkerFactory injectableWorkerFactory() {
    return new InjectableWorkerFactory(mapOfClassOfAndProviderOfCustomWorkerFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context bindContextParam) {
    // Every provider below that needs the Context reads it from this wrapper.
    this.bindContextProvider = InstanceFactory.create(bindContextParam);
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(TaskModule_Companion_ProvideNotificationRepositoryFactory.create(bindContextProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(TaskModule_Companion_ProvideSharedPreferencesFactory.create(bindContextProvider));
    this.provideRemoteTaskSourceProvider = DoubleCheck.provider(TaskModule_Companion_ProvideRemoteTaskSourceFactory.create(bindContextProvider, provideSharedPreferencesProvider));
    this.provideTaskRepositoryProvider = DoubleCheck.provider(TaskModule_Companion_ProvideTaskRepositoryFactory.create(provideSharedPreferencesProvider, provideRemoteTaskSourceProvider));
    this.provideForegroundDatabaseProvider = DoubleCheck.provider(DatabaseModule_Companion_ProvideForegroundDatabaseFactory.create(bindContextProvider));
    // The database itself stays single, since provideForegroundDatabaseProvider is scoped. Only
    // the DAO lookup repeats on each get().
    this.provideTaskFilterDaoProvider = FilterModule_Companion_ProvideTaskFilterDaoFactory.create(provideForegroundDatabaseProvider);
    this.taskFilterRepositoryProvider = DoubleCheck.provider(TaskFilterRepository_Factory.create(provideTaskFilterDaoProvider));
    // TaskViewModel is held here as a component-wide singleton, not per screen. The first get()
    // builds the task repository, the notification repository and the filter repository, with its
    // DAO and database, in that order.
    this.taskViewModelProvider = DoubleCheck.provider(TaskViewModel_Factory.create(provideTaskRepositoryProvider, provideNotificationRepositoryProvider, taskFilterRepositoryProvider));
    // The worker factory receives providers rather than instances, so each factory resolves the
    // same scoped objects on demand.
    this.factoryProvider = TaskwarriorSyncWorker_Factory_Factory.create(provideNotificationRepositoryProvider, taskViewModelProvider);
    this.provideForegroundListWidgetUpdaterProvider = DoubleCheck.provider(TaskModule_Companion_ProvideForegroundListWidgetUpdaterFactory.create(bindContextProvider));
    this.filtersViewModelProvider = FiltersViewModel_Factory.create(taskFilterRepositoryProvider);
    // The map is sized for its two entries. The raw casts fit each typed provider into the
    // Provider<ViewModel> value slot.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(FiltersViewModel.class, (Provider) filtersViewModelProvider).put(TaskViewModel.class, (Provider) taskViewModelProvider).build();
    // This is scoped, so the task detail, task list and filters fragments all receive the same
    // ViewModelFactory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public WorkerFactory getWorkerFactory() {
    // Each call returns a fresh factory object; see injectableWorkerFactory.
    return injectableWorkerFactory();
  }

  @Override
  public void setWorkerFactory(WorkerFactory workerFactory) {
  }

  @Override
  public void inject(SettingsActivity target) {
    injectSettingsActivity(target);
  }

  @Override
  public void inject(TaskViewModel target) {
  }

  @Override
  public void inject(FiltersFragment filtersFragment) {
    injectFiltersFragment(filtersFragment);
  }

  @Override
  public void inject(AlarmReceiver broadcastReceiver) {
    injectAlarmReceiver(broadcastReceiver);
  }

  @Override
  public void inject(TaskBroadcastReceiver broadcastReceiver) {
    injectTaskBroadcastReceiver(broadcastReceiver);
  }

  @Override
  public void inject(WidgetRemoteViewsService widgetRemoteViewsService) {
    injectWidgetRemoteViewsService(widgetRemoteViewsService);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(TaskDetailFragment target) {
    injectTaskDetailFragment(target);
  }

  @Override
  public void inject(TaskListFragment target) {
    injectTaskListFragment(target);
  }

  /**
   * The first call may trigger creation of the whole task chain. Later calls, or other targets,
   * get the same four objects.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNotificationRepository(instance, provideNotificationRepositoryProvider.get());
    MainActivity_MembersInjector.injectTaskViewModel(instance, taskViewModelProvider.get());
    MainActivity_MembersInjector.injectWidgetUpdater(instance, provideForegroundListWidgetUpdaterProvider.get());
    MainActivity_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectLocalTasksRepository(instance, provideTaskRepositoryProvider.get());
    return instance;
  }

  private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
    TaskDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
    TaskListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
    FiltersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The receiver gets the same NotificationRepository and TaskViewModel instances as MainActivity.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectNotificationRepository(instance, provideNotificationRepositoryProvider.get());
    AlarmReceiver_MembersInjector.injectTaskViewModel(instance, taskViewModelProvider.get());
    return instance;
  }

  private TaskBroadcastReceiver injectTaskBroadcastReceiver(TaskBroadcastReceiver instance) {
    TaskBroadcastReceiver_MembersInjector.injectTaskViewModel(instance, taskViewModelProvider.get());
    return instance;
  }

  private WidgetRemoteViewsService injectWidgetRemoteViewsService(WidgetRemoteViewsService instance) {
    WidgetRemoteViewsService_MembersInjector.injectTaskViewModel(instance, taskViewModelProvider.get());
    return instance;
  }

  /**
   * The builder holds the Context until build; a second bindContext call replaces the first.
   */
  private static final class Builder extends ApplicationComponent.Builder {
    private Context bindContext;

    @Override
    public Builder bindContext(Context context) {
      // A null context fails here with a NullPointerException, before build is reached.
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // If bindContext was never called, this throws an IllegalStateException that names Context.
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      return new DaggerApplicationComponent(bindContext);
    }
  }
}
