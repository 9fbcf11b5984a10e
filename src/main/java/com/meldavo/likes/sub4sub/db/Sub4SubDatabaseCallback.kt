package com.meldavo.likes.sub4sub.db

import h1.z_2

// Relies entirely on the default database callback behaviour.
class Sub4SubDatabaseCallback() : z_2.b_2()
