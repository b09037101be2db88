package unnamed

// replaces the stored value with the given configs
private fun sessionConfigsLambda(sessionConfigs: SessionConfigs): suspend (SessionConfigs) -> SessionConfigs = {
    sessionConfigs
}
