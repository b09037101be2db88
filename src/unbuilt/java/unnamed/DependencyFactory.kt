/*
 * Packs many two-argument callbacks into one Function2 and picks the branch by the type byte:
 * parsing a log line into a LogEntry, building services from a ServiceLocator, setting properties
 * on a node's view holder, fade transitions, character lookups and a state-map snapshot. Every
 * branch casts p1 and p2 to the types it expects, so an argument of the wrong type throws
 * ClassCastException. Factory branches connect only through the locator: 22 resolves WebRepository
 * from 21, which resolves HttpGateway from 20, which resolves HttpConfig from 18.
 */
package unnamed

import android.view.View

class DependencyFactory(val type: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * The Int argument is ignored; this constructor always builds the branch-8 callback.
     */
    constructor(i: Int) : this(8.toByte())

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Any byte outside 0 to 28, including negative values, reaches the else branch.
        when (type.toInt()) {
            0 -> {
                val id = p1 as Int
                val line = p2 as String
                val match = PatternHolder.logLine.find(line)
                // Groups 1, 2 and 3 of logLine give date, tag and message; without a match, date
                // and tag are empty and the whole line becomes the message.
                val date = match?.groupValues?.get(1) ?: ""
                val tag = match?.groupValues?.get(2) ?: ""
                val msg = match?.groupValues?.get(3) ?: line
                // Both short and detail come from msg rather than line, so when the pattern
                // matches, the date and tag text appear in neither.
                val short = truncate(90, msg)
                val detail = msg.replaceText(" \u21a9 ", "\n")
                // This local type hides the type property within the branch. Checks run in order,
                // so a line tagged Session whose message starts with Preload failed is still
                // SESSION, not FAILURE.
                val type = when {
                    tag == "Session" -> SessionKind.SESSION
                    msg.hasPrefix("Preload failed", false) -> SessionKind.FAILURE
                    msg.hasPrefix("Preloaded ", false) -> SessionKind.SUCCESS
                    else -> SessionKind.NEUTRAL
                }
                return LogEntry(id, date, tag, short, detail, type)
            }
            // Each get here passes two nulls, as most lookups in this class do; only branches 18,
            // 22 and 25 pass a NamedQualifier.
            1 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val config = scope.get(ConfigStore::class, null, null) as ConfigStore
                val cacheEngine = scope.get(CacheEngine::class, null, null) as CacheEngine
                return ConfigService(config, cacheEngine)
            }
            2 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                // The CacheSource built here is what branch 22 resolves for WebViewModel.
                val loader = scope.get(CacheLoader::class, null, null) as CacheLoader
                return CacheSource(loader)
            }
            3 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val source = scope.get(DataSource::class, null, null) as DataSource
                return SourceReader(source)
            }
            4 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val source = scope.get(DataSource::class, null, null) as DataSource
                return SourceWriter(source)
            }
            5 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val source = scope.get(DataSource::class, null, null) as DataSource
                return SourceObserver(source)
            }
            6 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val moduleSource = scope.get(ModuleSource::class, null, null) as ModuleSource
                val config = scope.get(ConfigStore::class, null, null) as ConfigStore
                val sliceSource = scope.get(SliceSource::class, null, null) as SliceSource
                return SliceService(moduleSource, config, sliceSource)
            }
            // Resolves the reader, writer and observer that branches 3, 4 and 5 construct, each
            // from the same DataSource type.
            7 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val ka = scope.get(SourceReader::class, null, null) as SourceReader
                val kb = scope.get(SourceWriter::class, null, null) as SourceWriter
                val kc = scope.get(SourceObserver::class, null, null) as SourceObserver
                return SourceInteractor(ka, kb, kc)
            }
            // Draws ScreenContent into the given composer with the flags from updateChanged(1) and
            // returns Unit.
            8 -> {
                val composer = p1 as ComposeContext
                p2 as Int
                ScreenContent.render(composer, RecomposeFlags.updateChanged(1))
                return Unit
            }
            // Branches 9 to 15 each look up the node's view holder through
            // SharedUtils.viewHolderOf and set one property on it, returning Unit.
            9 -> {
                val node = p1 as NodeHandle
                val it = p2 as LayoutDirection
                val wrapper = SharedUtils.viewHolderOf(node)
                // Map Compose direction -> Android view layoutDirection constant.
                // Ltr -> LAYOUT_DIRECTION_LTR (0), Rtl -> LAYOUT_DIRECTION_RTL (1).
                when (it) {
                    LayoutDirection.Ltr -> wrapper.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> wrapper.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                return Unit
            }
            10 -> {
                val node = p1 as NodeHandle
                // At run time only Function1 is checked; the View and Unit type arguments are
                // erased and not verified by this cast.
                val it = p2 as Function1<View, Unit>
                SharedUtils.viewHolderOf(node).setUpdateBlock(it)
                return Unit
            }
            11 -> {
                val node = p1 as NodeHandle
                val it = p2 as Function1<View, Unit>
                SharedUtils.viewHolderOf(node).setReleaseBlock(it)
                return Unit
            }
            12 -> {
                val node = p1 as NodeHandle
                val it = p2 as ModifierValue
                SharedUtils.viewHolderOf(node).setModifier(it)
                return Unit
            }
            13 -> {
                val node = p1 as NodeHandle
                val it = p2 as Density
                SharedUtils.viewHolderOf(node).setDensity(it)
                return Unit
            }
            14 -> {
                val node = p1 as NodeHandle
                val it = p2 as LifecycleOwner
                SharedUtils.viewHolderOf(node).setLifecycleOwner(it)
                return Unit
            }
            15 -> {
                val node = p1 as NodeHandle
                val it = p2 as SavedStateOwner
                SharedUtils.viewHolderOf(node).setSavedStateRegistryOwner(it)
                return Unit
            }
            16 -> {
                val mainSprite = p1 as TransitionScope
                val screenIndex = p2 as Int
                return Transitions.fadeIn(
                    NumberHelper.tween(700, 6, null),
                    2
                )
            }
            // Mirrors branch 16 with fadeOut; both pass tween(700, 6, null) and 2, so the enter
            // and exit fades share timing only while those arguments match.
            17 -> {
                val mainSprite = p1 as TransitionScope
                val screenIndex = p2 as Int
                return Transitions.fadeOut(
                    NumberHelper.tween(700, 6, null),
                    2
                )
            }
            18 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                // Takes the NetworkClient bound to the AppHttpClient name, the same lookup branch
                // 25 makes for CarouselApi.
                val okHttpClient =
                    scope.get(
                        NetworkClient::class,
                        null,
                        NamedQualifier("AppHttpClient")
                    ) as NetworkClient
                return HttpConfig(okHttpClient)
            }

            19 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                // Each call creates a new LocalStorage from the context that
                // DependencyContext.androidContext gets through the locator.
                val context = DependencyContext.androidContext(scope)
                val storage = LocalStorage(context, null)
                return LocalRepository(storage)
            }

            20 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val moduleValue = WebModuleConfig.value
                val httpEngine =
                    scope.get(HttpConfig::class, null, null) as HttpConfig
                return HttpGateway(httpEngine)
            }

            21 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val gateway = scope.get(HttpGateway::class, null, null) as HttpGateway
                return WebRepository(gateway)
            }

            22 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val repository =
                    scope.get(WebRepository::class, null, null) as WebRepository
                val geoSource =
                    scope.get(GeoSource::class, null, null) as GeoSource
                val cacheSource =
                    scope.get(CacheSource::class, null, null) as CacheSource
                val localRepository =
                    scope.get(LocalRepository::class, null, null) as LocalRepository
                // The base URL is a plain String, told apart from other strings by the WebBaseUrl
                // qualifier.
                val webBaseUrl =
                    scope.get(
                        String::class,
                        null,
                        NamedQualifier("WebBaseUrl")
                    ) as String
                // DbConfig comes from the call's parameters, not the locator; when none was
                // passed, getOrNull yields null and MissingValueException reports the type's full
                // name.
                val dbConfig =
                    (it.getOrNull(DbConfig::class)
                        ?: throw MissingValueException(
                            "No value found for type '${TypeNames.fullName(
                                DbConfig::class
                            )}'"
                        )) as DbConfig
                return WebViewModel(repository, geoSource, cacheSource, localRepository, webBaseUrl, dbConfig)
            }

            // An index outside 0 until the sequence's length makes get throw.
            23 -> {
                val sequence = p1 as CharSequence
                val index = p2 as Int
                return sequence[index]
            }

            24 -> {
                val lazyValues = p1 as SaveScope
                val resolved = p2 as Map<Any?, ValueHolder>
                // Copies each holder's current value into a new LinkedHashMap, so keys keep
                // resolved's iteration order; for example, a holding a holder of 3 gives a=3. A
                // holder that is not a StateValueHolder throws, and the partial map is lost.
                return LinkedHashMap<Any?, Any?>(
                    SharedUtils.capacityFor(resolved.size)
                ).apply {
                    resolved.forEach { (rawKey, holder) ->
                        put(rawKey, (holder as StateValueHolder).currentValue())
                    }
                }
            }

            25 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val httpEngine = scope.get(
                    NetworkClient::class, null,
                    NamedQualifier("AppHttpClient")
                ) as NetworkClient
                return CarouselApi(httpEngine)
            }

            26 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val moduleValue = CarouselModuleConfig.value
                val carouselFetcher =
                    scope.get(CarouselApi::class, null, null) as CarouselApi
                // Wraps the CarouselApi from branch 25; branch 27 wraps this source in a
                // CarouselRepository, which branch 28 resolves.
                return CarouselDataSource(carouselFetcher)
            }

            27 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                val carouselCache =
                    scope.get(CarouselDataSource::class, null, null) as CarouselDataSource
                return CarouselRepository(carouselCache)
            }

            28 -> {
                val scope = p1 as ServiceLocator
                val it = p2 as ParametersHolder
                // The first positional parameter must be a String and becomes the channel passed
                // to CarouselViewModel.
                val channelArg =
                    it.elementAt(0, String::class) as String
                val carouselRepository =
                    scope.get(CarouselRepository::class, null, null) as CarouselRepository
                return CarouselViewModel(channelArg, carouselRepository)
            }

            else -> {
                val textValue = p1 as TextValue
                val index = p2 as Int
                return textValue.text[index]
            }
        }
    }
}
