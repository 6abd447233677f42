/*
 * Declares the Dagger component tree that Hilt uses to inject this app. There is one
 * singleton-scoped root and nested subcomponents for retained activity state, activities,
 * ViewModels, fragments, plain views, views inside fragments and services. Each builder module
 * names a subcomponent as a child of whatever installs it and binds that child's builder to the
 * matching Hilt builder type, so Hilt's component managers can create children while walking down
 * the tree. Each component lists the injector interfaces of the Android classes it can inject and
 * the modules whose bindings it owns. A child sees every binding of its ancestors, never the
 * reverse.
 */
package net.fenverel.fenverel;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import net.fenverel.fenverel.data.di.AppModule;
import net.fenverel.fenverel.data.di.DatabaseModule;
import net.fenverel.fenverel.services.UploadPhotosService_GeneratedInjector;
import net.fenverel.fenverel.views.MainActivity_GeneratedInjector;
import net.fenverel.fenverel.views.MainViewModel_HiltModules;
import net.fenverel.fenverel.views.NotificationsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.NotificationsViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.CartFragment_GeneratedInjector;
import net.fenverel.fenverel.views.cart.CartViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.delivery_and_payment.DeliveryAndPaymentFragment_GeneratedInjector;
import net.fenverel.fenverel.views.cart.delivery_and_payment.DeliveryAndPaymentViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.delivery_and_payment.OrderSuccessFragment_GeneratedInjector;
import net.fenverel.fenverel.views.cart.delivery_and_payment.OrderSuccessViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.delivery_and_payment.delivery.DeliveryDataFragment_GeneratedInjector;
import net.fenverel.fenverel.views.cart.delivery_and_payment.delivery.DeliveryDataViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.dialogs.DeliveryAddressDialog_GeneratedInjector;
import net.fenverel.fenverel.views.cart.dialogs.DeliveryAddressViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.dialogs.DeliveryCardDialog_GeneratedInjector;
import net.fenverel.fenverel.views.cart.dialogs.DeliveryCardViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.dialogs.NoteDialog_GeneratedInjector;
import net.fenverel.fenverel.views.cart.dialogs.NoteViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.dialogs.PromoCodeErrorDialog_GeneratedInjector;
import net.fenverel.fenverel.views.cart.dialogs.UpsellingDialog_GeneratedInjector;
import net.fenverel.fenverel.views.cart.dialogs.UpsellingViewModel_HiltModules;
import net.fenverel.fenverel.views.cart.upload_photos.UploadPhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.cart.upload_photos.UploadPhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.dialogs.AreYouSureDialog_GeneratedInjector;
import net.fenverel.fenverel.views.dialogs.OkDialog_GeneratedInjector;
import net.fenverel.fenverel.views.home.HomeFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.HomeViewModel_HiltModules;
import net.fenverel.fenverel.views.home.dialogs.ChoosePhotosWarningDialog_GeneratedInjector;
import net.fenverel.fenverel.views.home.dialogs.NotificationDialog_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.ProductsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.ProductsViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.album.AlbumFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.album.AlbumViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverCategoryFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverCategoryViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.GalleryFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.GalleryViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.PhotoFolderFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.PhotoFolderViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookAlbumsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookAlbumsViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookPhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookPhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.instagram.InstagramPhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.instagram.InstagramPhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.choose_photos.mobile.MobilePhotosFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.choose_photos.mobile.MobilePhotosViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.crop_photo.CropPhotoFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.details.ProductDetailsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.details.ProductDetailsViewModel_HiltModules;
import net.fenverel.fenverel.views.home.products.edit_photo.EditPhotoFragment_GeneratedInjector;
import net.fenverel.fenverel.views.home.products.edit_photo.EditPhotoViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.login.forgot_password.ForgotPasswordFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.login.forgot_password.ForgotPasswordViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.login.instructions_sent.InstructionsSentFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.login.instructions_sent.InstructionsSentViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.login.login_by_email.LoginByEmailFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.login.login_by_email.LoginByEmailViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.login.reset_password.ResetPasswordFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.login.reset_password.ResetPasswordViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.on_boarding.OnBoardingFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.register.RegisterFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.register.RegisterViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.register.address.RegisterAddressFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.register.address.RegisterAddressViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.register.country.RegisterCountryFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.register.country.RegisterCountryViewModel_HiltModules;
import net.fenverel.fenverel.views.login_register.register.personal_data.RegisterPersonalDataFragment_GeneratedInjector;
import net.fenverel.fenverel.views.login_register.register.personal_data.RegisterPersonalDataViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.MyProfileFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.MyProfileViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.about_us.AboutUsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.about_us.AboutUsViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.about_us.questions.QuestionsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.about_us.questions.QuestionsViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.bonus_points.BonusPointsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.bonus_points.BonusPointsViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.dialogs.delete_account.DeleteAccountDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.delete_account.DeleteAccountSuccessDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsCongratsDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.dialogs.order_details.OrderDetailsDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.order_details.OrderDetailsViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.FeedbackDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.FeedbackViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.RateOrderDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.RateOrderViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.ThanksForRatingDialog_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.ThanksForRatingViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_addresses.MyAddressesFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_addresses.MyAddressesViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_addresses.add_address.AddAddressFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_addresses.add_address.AddAddressViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_addresses.edit_address.EditAddressFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_addresses.edit_address.EditAddressViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_cards.MyCardsFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_cards.MyCardsViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_cards.add_card.AddCardFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_cards.add_card.AddCardViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_data.MyDataFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_data.MyDataViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_data.change_email.ChangeEmailFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_data.change_email.ChangeEmailViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_data.change_password.ChangePasswordFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_data.change_password.ChangePasswordViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_data.delete_account.DeleteAccountFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_data.delete_account.DeleteAccountViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_data.set_password.SetPasswordFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_data.set_password.SetPasswordViewModel_HiltModules;
import net.fenverel.fenverel.views.my_profile.my_orders.MyOrdersFragment_GeneratedInjector;
import net.fenverel.fenverel.views.my_profile.my_orders.MyOrdersViewModel_HiltModules;
import net.fenverel.fenverel.views.web.WebFragment_GeneratedInjector;
import net.fenverel.fenverel.views.web.WebHeaderFragment_GeneratedInjector;
import net.fenverel.fenverel.views.web.WebHeaderViewModel_HiltModules;

/**
 * A namespace for the nested component types only. Dagger supplies the concrete implementations of
 * the abstract classes below from their annotations, and this holder keeps no state.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only its nested types are
   * ever used.
   */
  private App_HiltComponents() {}

  /**
   * Installing this module in a component makes ServiceC a child of it. Only SingletonC installs
   * it, so a service component sits directly under the root and sees the bindings of AppModule and
   * DatabaseModule. It cannot see anything scoped to an activity or its retained state.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child of SingletonC. The retained component survives
   * configuration changes such as rotation, so anything scoped to it is shared by the successive
   * activity instances of one logical screen.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps Hilt's base builder type to ActivityRetainedC.Builder. SingletonC exposes it through
     * the ActivityRetainedComponentBuilderEntryPoint, which the retained component manager calls
     * the first time an activity needs its retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created beneath the retained component
   * of the same activity. It can therefore use the retained bindings, including the ViewModel key
   * set.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Gives ActivityComponentManager a builder typed as ActivityComponentBuilder. The manager
     * seeds it with the Activity instance and builds the ActivityC for that activity.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC is a child of the retained component rather than of ActivityC, so ViewModel
   * bindings cannot see anything from ActivityC, FragmentC or the view components. This matters
   * because a ViewModel can outlive the activity and fragment instances that first asked for it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory receives this builder, passes in the owner's SavedStateHandle and
     * builds a new ViewModelC for each ViewModel it creates. As a result, two ViewModels never
     * share objects scoped to ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so a view injected through it sees the activity, retained
   * and singleton bindings but not fragment ones.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ActivityC's ViewComponentBuilderEntryPoint
     * and seeds it with the View before building.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC is nested under ActivityC. A fragment's graph therefore includes its host activity's
   * bindings, the retained bindings and the singletons, in that order of nearness.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks the host's ActivityC for this builder, sets the Fragment on it
     * and builds the component for that fragment instance.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC. Views built through this child can see the bindings of the
   * fragment that hosts them as well as everything above it.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager uses this builder for views that need fragment bindings and the plain
     * ViewC builder for other views.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  }

  /**
   * One instance per activity. The two activity injectors give it inject methods for MainActivity
   * and LoginRegisterActivity only. Through DefaultViewModelFactories.ActivityEntryPoint and the
   * ActivityCreatorEntryPoint, it hands the activity's default ViewModel factory the ViewModel key
   * set and the ViewModelC builder, both of which come from its retained parent. It also exposes
   * the FragmentC and ViewC builders to their component managers.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The base interface takes the Activity before build(). Dagger's build() throws if that
    // instance was never set, so a component manager must seed it first.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Spans configuration changes for one activity, one level above ActivityC.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies the
   * ActivityRetainedLifecycle that reports when the retained scope ends. Each KeyModule adds its
   * ViewModel's class name to a string set, and the ViewModel factory checks that set to decide
   * whether a requested ViewModel is one Hilt must build. Every ViewModel listed here must also
   * appear in ViewModelC's BindsModule list, or the factory would find the key with no provider
   * behind it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AboutUsViewModel_HiltModules.KeyModule.class,
          AddAddressViewModel_HiltModules.KeyModule.class,
          AddCardViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          BonusPointsSurveyViewModel_HiltModules.KeyModule.class,
          BonusPointsViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChooseCoverCategoryViewModel_HiltModules.KeyModule.class,
          ChooseCoverViewModel_HiltModules.KeyModule.class,
          ChoosePhotosViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DeliveryAddressViewModel_HiltModules.KeyModule.class,
          DeliveryAndPaymentViewModel_HiltModules.KeyModule.class,
          DeliveryCardViewModel_HiltModules.KeyModule.class,
          DeliveryDataViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          EditPhotoViewModel_HiltModules.KeyModule.class,
          FacebookAlbumsViewModel_HiltModules.KeyModule.class,
          FacebookPhotosViewModel_HiltModules.KeyModule.class,
          FacebookViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          GooglePhotosViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InstagramPhotosViewModel_HiltModules.KeyModule.class,
          InstructionsSentViewModel_HiltModules.KeyModule.class,
          LoginByEmailViewModel_HiltModules.KeyModule.class,
          LoginRegisterViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MobilePhotosViewModel_HiltModules.KeyModule.class,
          MyAddressesViewModel_HiltModules.KeyModule.class,
          MyCardsViewModel_HiltModules.KeyModule.class,
          MyDataViewModel_HiltModules.KeyModule.class,
          MyOrdersViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          NoteViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrderSuccessViewModel_HiltModules.KeyModule.class,
          PhotoFolderViewModel_HiltModules.KeyModule.class,
          ProductDetailsViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          QuestionsViewModel_HiltModules.KeyModule.class,
          RateOrderViewModel_HiltModules.KeyModule.class,
          RegisterAddressViewModel_HiltModules.KeyModule.class,
          RegisterCountryViewModel_HiltModules.KeyModule.class,
          RegisterPersonalDataViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          ThanksForRatingViewModel_HiltModules.KeyModule.class,
          UploadPhotosViewModel_HiltModules.KeyModule.class,
          UpsellingViewModel_HiltModules.KeyModule.class,
          WebHeaderViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC and built when an activity first asks for its retained component.
    // That same instance is then reused across the activity's recreations until the retained
    // lifecycle ends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injection for services. With no modules of its own, UploadPhotosService gets only the bindings
   * inherited from SingletonC plus the Service instance given to the builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements UploadPhotosService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager sets the Service on this builder before build(). The resulting
     * component is separate from every activity's tree.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * For views under an activity. No view injectors are listed, so it adds no inject methods of its
   * own and only passes the activity bindings down.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Seeded with the View being injected; ViewComponentManager retrieves it through ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per injected fragment or dialog, created under the host activity's ActivityC.
   * Each injector in the implements list adds an inject method for that class, so only the
   * fragments and dialogs listed can be injected through this component.
   * DefaultViewModelFactories.FragmentEntryPoint gives a fragment's default ViewModel factory the
   * same key set and ViewModelC builder the activity uses. Because of that, ViewModels requested
   * by a fragment go through HiltViewModelFactory too. The entry point for ViewWithFragmentC's
   * builder serves views hosted inside these fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NotificationsFragment_GeneratedInjector,
      CartFragment_GeneratedInjector,
      DeliveryAndPaymentFragment_GeneratedInjector,
      OrderSuccessFragment_GeneratedInjector,
      DeliveryDataFragment_GeneratedInjector,
      DeliveryAddressDialog_GeneratedInjector,
      DeliveryCardDialog_GeneratedInjector,
      NoteDialog_GeneratedInjector,
      PromoCodeErrorDialog_GeneratedInjector,
      UpsellingDialog_GeneratedInjector,
      UploadPhotosFragment_GeneratedInjector,
      AreYouSureDialog_GeneratedInjector,
      OkDialog_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ChoosePhotosWarningDialog_GeneratedInjector,
      NotificationDialog_GeneratedInjector,
      ProductsFragment_GeneratedInjector,
      AlbumFragment_GeneratedInjector,
      ChooseCoverCategoryFragment_GeneratedInjector,
      ChooseCoverFragment_GeneratedInjector,
      ChoosePhotosFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      PhotoFolderFragment_GeneratedInjector,
      FacebookAlbumsFragment_GeneratedInjector,
      FacebookFragment_GeneratedInjector,
      FacebookPhotosFragment_GeneratedInjector,
      GooglePhotosFragment_GeneratedInjector,
      InstagramPhotosFragment_GeneratedInjector,
      MobilePhotosFragment_GeneratedInjector,
      CropPhotoFragment_GeneratedInjector,
      ProductDetailsFragment_GeneratedInjector,
      EditPhotoFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      InstructionsSentFragment_GeneratedInjector,
      LoginByEmailFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      RegisterAddressFragment_GeneratedInjector,
      RegisterCountryFragment_GeneratedInjector,
      RegisterPersonalDataFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      AboutUsFragment_GeneratedInjector,
      QuestionsFragment_GeneratedInjector,
      BonusPointsFragment_GeneratedInjector,
      DeleteAccountDialog_GeneratedInjector,
      DeleteAccountSuccessDialog_GeneratedInjector,
      BonusPointsCongratsDialog_GeneratedInjector,
      BonusPointsDialog_GeneratedInjector,
      BonusPointsSurveyDialog_GeneratedInjector,
      OrderDetailsDialog_GeneratedInjector,
      FeedbackDialog_GeneratedInjector,
      RateOrderDialog_GeneratedInjector,
      ThanksForRatingDialog_GeneratedInjector,
      MyAddressesFragment_GeneratedInjector,
      AddAddressFragment_GeneratedInjector,
      EditAddressFragment_GeneratedInjector,
      MyCardsFragment_GeneratedInjector,
      AddCardFragment_GeneratedInjector,
      MyDataFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector,
      SetPasswordFragment_GeneratedInjector,
      MyOrdersFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      WebHeaderFragment_GeneratedInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // Takes the Fragment instance before build(). FragmentComponentManager supplies it when the
    // fragment first needs injection, and it reaches the parent ActivityC through the fragment's
    // host, so the fragment must already be attached.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views that need fragment bindings. Like ViewC, it lists no view
   * injectors and adds no inject methods of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Seeded with the View; it is fetched through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Short-lived component made each time a ViewModel is created, under ActivityRetainedC.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the ViewModel-level bindings, and
   * each BindsModule puts its ViewModel into a map keyed by class name. HiltViewModelFactory reads
   * that map through ViewModelFactoriesEntryPoint, and for a class found in the retained key set
   * it takes the matching provider. Adding a ViewModel means adding its BindsModule here and its
   * KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AboutUsViewModel_HiltModules.BindsModule.class,
          AddAddressViewModel_HiltModules.BindsModule.class,
          AddCardViewModel_HiltModules.BindsModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          BonusPointsSurveyViewModel_HiltModules.BindsModule.class,
          BonusPointsViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChooseCoverCategoryViewModel_HiltModules.BindsModule.class,
          ChooseCoverViewModel_HiltModules.BindsModule.class,
          ChoosePhotosViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DeliveryAddressViewModel_HiltModules.BindsModule.class,
          DeliveryAndPaymentViewModel_HiltModules.BindsModule.class,
          DeliveryCardViewModel_HiltModules.BindsModule.class,
          DeliveryDataViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          EditPhotoViewModel_HiltModules.BindsModule.class,
          FacebookAlbumsViewModel_HiltModules.BindsModule.class,
          FacebookPhotosViewModel_HiltModules.BindsModule.class,
          FacebookViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          GooglePhotosViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InstagramPhotosViewModel_HiltModules.BindsModule.class,
          InstructionsSentViewModel_HiltModules.BindsModule.class,
          LoginByEmailViewModel_HiltModules.BindsModule.class,
          LoginRegisterViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MobilePhotosViewModel_HiltModules.BindsModule.class,
          MyAddressesViewModel_HiltModules.BindsModule.class,
          MyCardsViewModel_HiltModules.BindsModule.class,
          MyDataViewModel_HiltModules.BindsModule.class,
          MyOrdersViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          NoteViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrderSuccessViewModel_HiltModules.BindsModule.class,
          PhotoFolderViewModel_HiltModules.BindsModule.class,
          ProductDetailsViewModel_HiltModules.BindsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          QuestionsViewModel_HiltModules.BindsModule.class,
          RateOrderViewModel_HiltModules.BindsModule.class,
          RegisterAddressViewModel_HiltModules.BindsModule.class,
          RegisterCountryViewModel_HiltModules.BindsModule.class,
          RegisterPersonalDataViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          ThanksForRatingViewModel_HiltModules.BindsModule.class,
          UploadPhotosViewModel_HiltModules.BindsModule.class,
          UpsellingViewModel_HiltModules.BindsModule.class,
          WebHeaderViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The SavedStateHandle must be set before build(). This way each ViewModel receives the saved
    // state of the activity or fragment that requested it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
